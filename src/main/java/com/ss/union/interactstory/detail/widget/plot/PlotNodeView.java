/*
 * Shows one plot node as a card. bindNode fills a data-bound layout from a PlotNode and a display
 * type, and sets sizes, chapter badge, ending tag, cover image, dim mask, frame and lock icon from
 * that type and from whether the node is achieved. Type 1 gives a fixed-width card whose cover
 * loads even when the node is locked and is then masked; type 2 hides the cover of a locked node.
 * Taps go through a click throttle to the callback stored by setClickCallBack. The layout is
 * inflated once in the constructor, so mBinding exists before any bind.
 */
package com.ss.union.interactstory.detail.widget.plot;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.model.plot.PlotNode;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.databinding.IsPlotNodeViewLayoutBinding;

public class PlotNodeView extends ConstraintLayout {
  public Context mContext;
  public IsPlotNodeViewLayoutBinding mBinding;
  /**
   * Read only when a tap happens, so it may be set before or after bindNode; while null, taps do
   * nothing.
   */
  public PlotLineView.NodeClickCallback mCallback;

  public PlotNodeView(Context context) {
    this(context, null);
  }

  public PlotNodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlotNodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    inflate();
  }

  public final void inflate() {
    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The layout is attached to this ConstraintLayout, so its root carries
    // ConstraintLayout.LayoutParams, which the cast in bindNode relies on.
    mBinding =
        DataBindingUtil.inflate(
            inflater, R.layout.is_plot_node_view_layout, this, true);
  }

    private void setNodeTag(PlotNode plotNode) {
        // The constant's equals is called, so a null type is allowed; any type other than FAKE_END
        // or END hides the tag.
        if ("FAKE_END".equals(plotNode.getType()) ) {
            mBinding.endTag.setVisibility(VISIBLE);
            mBinding.endTag.setText(R.string.is_plot_fake_ending);
        }
        else if ("END".equals(plotNode.getType())) {
            mBinding.endTag.setVisibility(View.VISIBLE);
            mBinding.endTag.setText(R.string.is_plot_ending);
        } else {
            mBinding.endTag.setVisibility(View.GONE);
        }
    }

  public void bindNode(final PlotNode data, int type) {
    if (data == null) {
      return;
    }
      mBinding.setNode(data);
      // A chapter number of zero or below hides the badge. Two-digit numbers (10 and up) get 2.5dp
      // margins and 14sp text; 1 to 9 keep the layout's own values.
      if (data.getChapterNum() <=0){
          mBinding.chapterNum.setVisibility(View.GONE);
          mBinding.chapterBackground.setVisibility(View.GONE);
      }else if (data.getChapterNum() >=10) {
          ConstraintLayout.LayoutParams params = (LayoutParams) mBinding.chapterNum.getLayoutParams();
          params.topMargin = getResources().getDimensionPixelSize(R.dimen.is_dimen_2_5_dp);
          params.leftMargin = getResources().getDimensionPixelSize(R.dimen.is_dimen_2_5_dp);
          mBinding.chapterNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.is_dimen_14_sp));
      }

      // Type 1 gives a 160dp wide card with a 90dp cover, 4dp corners, no frame and a visible
      // number block; a locked node then loses its badge and number block. Every other type hides
      // both.
      if (type == 1){
          LayoutParams params = (LayoutParams) mBinding.getRoot().getLayoutParams();
          params.width = getResources().getDimensionPixelSize(R.dimen.is_dimen_160_dp);
          mBinding.nodeFrame.setVisibility(GONE);
          LayoutParams paramsCover = (LayoutParams) mBinding.cover.getLayoutParams();
          paramsCover.height = getResources().getDimensionPixelSize(R.dimen.is_dimen_90_dp);


          mBinding.numberLayout.setVisibility(View.VISIBLE);
          // The font file is loaded from assets again on every type 1 bind.
          Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/is_plot_num.TTF");
          mBinding.numberText.setTypeface(typeface);

          mBinding.cover.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp));

          if(!data.isAchieved()) {
              mBinding.chapterNum.setVisibility(View.GONE);
              mBinding.chapterBackground.setVisibility(View.GONE);
              mBinding.numberLayout.setVisibility(View.GONE);
          }
      }else {
          mBinding.chapterNum.setVisibility(View.GONE);
          mBinding.chapterBackground.setVisibility(View.GONE);
          mBinding.numberLayout.setVisibility(View.GONE);
      }

    // Type 1 always shows the ending tag; other types show it only once the node is achieved.
    if (type == 1) {
      setNodeTag(data);
    } else {
      if (data.isAchieved()) {
        setNodeTag(data);
      } else {
        mBinding.endTag.setVisibility(View.GONE);
      }
    }


    mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps that come too fast are dropped before the callback is reached.
        if (ClickThrottle.isFastClick()) {
          return;
        }
        if (mCallback != null) {
          mCallback.onNodeClick(data);
        }
      }
    });

    // The cover loads for achieved nodes and for every type 1 node, and getImage() must be
    // non-null then. One color drawable serves as both placeholder and error image.
    if ( (data.isAchieved() ||type == 1) ) {
      ColorDrawable placeholder =
          new ColorDrawable(
              getResources().getColor(R.color.is_plot_romantic_view_default_color));

      Glide.with(mContext)
          .asDrawable()
          .load(data.getImage().getUrl())
          .placeholder(placeholder)
          .error(placeholder)
          .transform(new Transformation[] {new CenterCrop(),new RoundedCorners(mContext.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp))})
          .into(mBinding.cover);
    }

    // Only a locked type 1 node gets the dim mask. Color 0 is fully transparent, which clears a
    // mask left from an earlier bind.
    if (!data.isAchieved() && type == 1){
      mBinding.cover.setMaskColor(getResources().getColor(R.color.is_plot_view_cover_color));
    }else {
      mBinding.cover.setMaskColor(0);
    }

      if (!data.isAchieved() && type == 2){

          // INVISIBLE keeps the cover's space in the layout while the frame is removed. Types
          // other than 1 and 2 leave cover and frame as they are here.
          mBinding.cover.setVisibility(INVISIBLE);
          mBinding.nodeFrame.setVisibility(View.GONE);
      } else if (type == 2) {
          mBinding.cover.setVisibility(VISIBLE);
          mBinding.nodeFrame.setVisibility(View.VISIBLE);
      }


    // The lock icon shows exactly when the node is not achieved, for every type.
    if (data.isAchieved()){
      mBinding.lockIcon.setVisibility(View.GONE);
    }else {
      mBinding.lockIcon.setVisibility(View.VISIBLE);
    }
  }

  public void setClickCallBack(PlotLineView.NodeClickCallback callBack) {
    this.mCallback = callBack;
  }
}

/*
 * Renders one community post as a vertical list item. bind copies a PostEntity into the inflated
 * child views (author, time, location, content cut to three lines, up to three thumbnails, circle
 * label, counts, optional tag) and keeps the post, source and flags in fields. One onClick decides
 * which child was tapped, reports it to an optional ClickEventCallback, then opens the matching
 * screen or image preview. Liking goes through an AnimRequestBehavior that this view creates in
 * init, registers itself with, and destroys on detach. The AnimRequest callbacks at the end supply
 * the request, the animation, the result toasts and the count update, and all of them read the
 * currently bound post.
 */
package com.ss.union.interactstory.community.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bd.ad.vmatisse.matisse.MatisseLauncher;
import com.bytedance.common.utility.o;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.community.CommunityAction;
import com.ss.union.interactstory.community.CommunityEvent;
import com.ss.union.interactstory.community.circle.CircleDetailActivity;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.interactstory.ui.behavior.AnimRequestBehavior;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.TimeFormatter;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.model.User;
import com.ss.union.model.community.CircleEntity;
import com.ss.union.model.community.ImageInfo;
import com.ss.union.model.community.PostEntity;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.login.LoginManager;
import com.ss.union.widget.util.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/*
 * 社区item帖子展示
 */
public class CircleItemView extends LinearLayout implements View.OnClickListener, AnimRequestBehavior.AnimRequest<Object> {

    private SimpleDraweeView headerView;
    private TextView nameView;
    private TextView timeView;
    private TextView locationView;
    private TextView contentView;
    private TextView tagView;
    private View imageLl;
    private SimpleDraweeView image1View;
    private SimpleDraweeView image2View;
    private SimpleDraweeView image3View;
    private TextView tipsView;
    private TextView circleView;
    private View circleLayout;
    private View commentLL;
    private View likeLL;
    private ImageView likeIcon; // 点赞图标
    private SimpleDraweeView userMedal; // 用户佩戴的勋章的图标

    private TextView commentNum;
    private TextView likeNum;
    /**
     * Loaded lazily by getLikedDrawable and getDislikedDrawable, then reused on every rebind and
     * like toggle.
     */
    private Drawable likedDrawable;
    private Drawable dislikedDrawable;

    /**
     * The entity last passed to bind, or null before any bind or after binding null. onClick and
     * the like callbacks all read it, and updateData changes it in place.
     */
    private PostEntity post;
    // 单张图片的最大边长
    private final int maxImageSize = ViewUtils.dpToPx(200);

    // 圈子详情页不显示圈子
    private boolean isCircleDetail = false;

    private static float ellipsisWidth;
    /**
     * Passed on to the post detail, user profile and circle detail screens. Only the circle screen
     * also gets sourceDetail.
     */
    private String source;
    private String sourceDetail;
    private AnimRequestBehavior<Object> animRequestBehavior;
    /**
     * May be null, so every click branch checks it before reporting.
     */
    public ClickEventCallback clickEventCallback;

    public void setClickEventCallback(ClickEventCallback clickEventCallback) {
        this.clickEventCallback = clickEventCallback;
    }

    /**
     * Receives the post id and circle id as strings. clickType is one of "post", "user",
     * "picture", "circle", "comment", or the lowercased like/unlike action label.
     */
    public interface ClickEventCallback {
        void onClickEvent(String id, String clickType, String cid);
    }
    public CircleItemView(Context context) {
        this(context, null);
    }

    public CircleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the findViewById lookups search this view.
     * setClickListeners must come after the lookups because it dereferences those fields.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.circle_item_view, this, true);
        headerView = findViewById(R.id.headerView);
        nameView = findViewById(R.id.nameView);
        timeView = findViewById(R.id.timeView);
        locationView = findViewById(R.id.locationView);
        contentView = findViewById(R.id.contentView);
        imageLl = findViewById(R.id.imageLl);
        image1View = findViewById(R.id.image1View);
        image2View = findViewById(R.id.image2View);
        image3View = findViewById(R.id.image3View);
        tipsView = findViewById(R.id.tipsView);
        circleView = findViewById(R.id.circleView);
        circleLayout = findViewById(R.id.circleLayout);
        commentLL = findViewById(R.id.commentLL);
        likeLL = findViewById(R.id.likeLL);
        commentNum = findViewById(R.id.commentNum);
        likeIcon = findViewById(R.id.likeIcon);
        likeNum = findViewById(R.id.likeNum);
        userMedal = findViewById(R.id.user_medal);
        tagView = findViewById(R.id.tagView);
        setClickListeners();
        animRequestBehavior = new AnimRequestBehavior<>();
        animRequestBehavior.setAnimRequestListener(this);
    }

    private void setClickListeners() {
        // 头像、名称
        headerView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        // 图片
        image1View.setOnClickListener(this);
        image2View.setOnClickListener(this);
        image3View.setOnClickListener(this);
        // 圈子
        circleLayout.setOnClickListener(this);
        //评论
        commentLL.setOnClickListener(this);
        //点赞
        likeLL.setOnClickListener(this);
        // The item itself also listens, so a tap outside the child listeners opens the post
        // detail.
        setOnClickListener(this);
    }

    // 展示帖子
    public void bind(PostEntity postEntity, boolean timeAsReplyText, boolean inCircleDetail, boolean showPostTag, String source, String sourceDetail) {
        // The same instance returns early and skips all work. A post object changed elsewhere and
        // passed again is therefore not re-rendered here, though the like flow refreshes itself
        // through updateUI.
        if (post == postEntity) {
            return;
        }
        this.sourceDetail = sourceDetail;
        this.source = source;
        this.post = postEntity;
        this.isCircleDetail = inCircleDetail;
        // The fields are already updated, so a null bind leaves post null and onClick ignores
        // taps.
        if (postEntity == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Each bind step sets its views' visibility both ways, so nothing shown for an earlier
        // post lingers.
        bindUser(post.getAccount());
        bindTime(post, timeAsReplyText);
        bindLocation(post);
        bindContent(post);
        bindImages(post.getLegalPics());
        bindCircle(post.getCircle());
        bindCounts(post);
        bindTag(post, showPostTag);

    }

    private void bindUser(User user) {
        // A null account falls back to an empty avatar URI, a fixed placeholder nickname and null
        // medals.
        headerView.setImageURI(user == null ? "" : user.getAvatar());
        nameView.setText(user == null ? "违规昵称" : user.getNickname());
        UserMedalUtils.showMedals(user == null ? null : user.getUserMedals(), userMedal);
    }

    private void bindTime(PostEntity post, boolean timeAsReplyText) {
        // The flag chooses which timestamp is shown (last reply or creation) and which prefix goes
        // before it.
        if (timeAsReplyText) {
            timeView.setText("回复于" + (TimeFormatter.formatTime(getContext(), post.getLastReplyTime())));
        } else {
            timeView.setText("发布于" + (TimeFormatter.formatTime(getContext(), post.getCreatedAt())));
        }

    }

    // 发帖位置
    private void bindLocation(PostEntity post) {
        String location = post.getAccount() == null ? null : post.getAccount().getLocationValue();
        // An empty location clears the text but leaves the view visible.
        if (!TextUtils.isEmpty(location)) {
            locationView.setText(String.format("来自%s", location));
        } else {
            locationView.setText("");
        }
    }

    private void bindContent(PostEntity post) {
        String content = post.getContent();
        if (TextUtils.isEmpty(content)) {
            contentView.setText(null);
            contentView.setVisibility(GONE);
            return;
        }

        // The truncated text is cached on the PostEntity, so the layout measuring below runs once
        // per post object and later binds reuse the result.
        if (post.getMEllipsizeContent() == null) {
            ellipsizeContent(post, content);
        }

        contentView.setVisibility(View.VISIBLE);

        contentView.setText(post.getMEllipsizeContent());
    }

    /**
     * inWorldTab receives bind's showPostTag. Only the first tag is used.
     */
    private void bindTag(PostEntity post, boolean inWorldTab) {
        if (!inWorldTab) {
            ViewUtils.hideView(tagView);
            return;
        }
        String tagName = "";
        if (post.getTags() != null && post.getTags().size() > 0) {
            tagName = post.getTags().get(0).getName();
        }
        ViewUtils.showView(tagView);
        tagView.setText(tagName);

        // Only three tag names get a style. Any other name, including the empty default, hides the
        // tag again after it was shown. Each style takes an ARGB text colour and an ARGB
        // background colour.
        switch (tagName) {
            case "置顶":
                setTagStyle(0xFFFFA10A, 0x4DFFB820);
                break;
            case "精华":
                setTagStyle(0xFFF351DD, 0xFFFDEDFB);
                break;
            case "活动":
                setTagStyle(0xFFFF4141, 0xFFFFECEC);
                break;
            default:
                ViewUtils.hideView(tagView);
                break;
        }
    }

    /**
     * Builds a new rounded background on each call, with the corner radius taken from a dimension
     * resource.
     */
    private void setTagStyle(int textColor, int backColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.is_dimen_22_dp));
        gradientDrawable.setColor(backColor);
        tagView.setTextColor(textColor);
        tagView.setBackground(gradientDrawable);
    }


    /**
     * Lays out the trimmed content at the available width. Past three lines, it keeps the first
     * two lines plus as much of the third as fits beside the suffix, and colours the suffix's last
     * two characters with the hyperlink colour.
     */
    private void ellipsizeContent(PostEntity post, String content) {
        content = content.trim();

        // 内容可用的最大宽度
        int maxWidth = o.a(getContext()) - getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp) * 2;


        StaticLayout layout;
        // API 23 and above use StaticLayout.Builder. Older versions use the constructor with the
        // same settings: spacing multiplier 1, no extra spacing, padding included.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            layout = StaticLayout.Builder.obtain(content, 0, content.length(), contentView.getPaint(), maxWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(true)
                    .setLineSpacing(0, 1).build();
        } else {
            layout = new StaticLayout(content, contentView.getPaint(),
                    maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                    true);
        }

        Paint paint = contentView.getPaint();
        if (ellipsisWidth == 0) {
            ellipsisWidth = paint.measureText("... 全文");
        }

        // 行数大于3，那么就要省略最后一行
        if (layout.getLineCount() > 3) {
            // 第三行的结束位置
            int lineEndOffset = layout.getLineEnd(2);
            // 第三行的起始位置
            int lineStartOffset = layout.getLineStart(2);

            // Starts one character before the third line's end and steps left until the third-line
            // slice plus suffix fits. Example: if the third line spans offsets 80–120, it first
            // measures content[80,119) plus suffix, then [80,118), and so on.
            int keepRight = lineEndOffset - 1;
            // 保持省略部分不超过最大宽宽度
            while (true) {
                String keepRightStr = content.substring(lineStartOffset, keepRight);
                float strlength = paint.measureText(keepRightStr + "... 全文");
                if (strlength <= maxWidth) {
                    break;
                }
                keepRight--;
            }

            // The cut is taken from offset 0, so the first two full lines stay ahead of the
            // shortened third line.
            String ellipsisText = content.substring(0, keepRight) + "... 全文";
            SpannableString ellipsizeContent = new SpannableString(ellipsisText);
            int colorSpan = ContextCompat.getColor(getContext(), R.color.is_hyperlink_color);
            ellipsizeContent.setSpan(new ForegroundColorSpan(colorSpan), ellipsisText.length() - 2, ellipsisText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            post.setMEllipsizeContent(ellipsizeContent);
        } else {
            // Content of three lines or fewer is stored as a plain trimmed string, without a span.
            post.setMEllipsizeContent(content);
        }
    }


    private void bindImages(List<ImageInfo> pics) {
        // With more than three pictures, only the first three are shown and the tip shows the
        // total count.
        if (pics == null || pics.isEmpty()) {
            imageLl.setVisibility(GONE);
            return;
        }

        imageLl.setVisibility(VISIBLE);

        if (pics.size() > 3) {
            tipsView.setVisibility(VISIBLE);
            tipsView.setText(getResources().getString(R.string.is_pics, pics.size()));
        } else {
            tipsView.setVisibility(GONE);
        }

        if (pics.size() == 1) {
            bindSingleImage(pics.get(0));
        } else {
            // Square size shared by the grid. Example: if o.a gives 1000 and dpToPx(40) gives 100,
            // each cell is 900/3 = 300.
            int imageSize = (int) ((o.a(getContext()) - ViewUtils.dpToPx(40)) / 3f);
            if (pics.size() == 2) {
                bindImageView(image1View, pics.get(0), imageSize);
                bindImageView(image2View, pics.get(1), imageSize);
                image3View.setVisibility(GONE);
            } else {
                // 默认三张
                bindImageView(image1View, pics.get(0), imageSize);
                bindImageView(image2View, pics.get(1), imageSize);
                bindImageView(image3View, pics.get(2), imageSize);
            }
        }
    }

    /**
     * The longer side is scaled to maxImageSize and the other side keeps the aspect ratio.
     * Example: width 400 and height 300 with maxImageSize 600 gives 600 by 450. A non-positive
     * dimension hides the whole image row.
     */
    private void bindSingleImage(ImageInfo imageInfo) {
        image1View.setVisibility(VISIBLE);
        image2View.setVisibility(GONE);
        image3View.setVisibility(GONE);
        if (imageInfo.getHeight() <= 0 || imageInfo.getWidth() <= 0) {
            imageLl.setVisibility(GONE);
            return;
        }

        ViewGroup.LayoutParams lp = image1View.getLayoutParams();
        if (imageInfo.getHeight() < imageInfo.getWidth()) {
            lp.width = maxImageSize;
            lp.height = (int) (((float) imageInfo.getHeight() / (float) imageInfo.getWidth()) * lp.width);
        } else if (imageInfo.getHeight() > imageInfo.getWidth()) {
            lp.height = maxImageSize;
            lp.width = (int) (((float) imageInfo.getWidth() / (float) imageInfo.getHeight()) * lp.height);
        } else {
            lp.width = lp.height = maxImageSize;
        }
        // Reassigning the params makes the view lay out again with the changed width and height.
        image1View.setLayoutParams(lp);

        image1View.setImageURI(imageInfo.getUrl());
    }

    private void bindImageView(SimpleDraweeView imageView, ImageInfo imageInfo, int imageSize) {
        // Set explicitly because an earlier single-image or two-image bind may have hidden this
        // view.
        imageView.setVisibility(VISIBLE);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = lp.height = imageSize;

        imageView.setLayoutParams(lp);

        imageView.setImageURI(imageInfo.getUrl());
    }

    private void bindCircle(CircleEntity circleEntity) {
        // Hidden when the post has no circle or when shown inside circle detail, where the circle
        // is already known.
        if (circleEntity == null || isCircleDetail) {
            circleLayout.setVisibility(GONE);
        } else {
            circleLayout.setVisibility(VISIBLE);
            circleView.setText(circleEntity.getTitle());
        }
    }

    // 评论数、点赞
    private void bindCounts(PostEntity post) {
        commentNum.setText(CountUtils.formatCount(getContext(), post.getCommentCount()));
        bindLikeState(post);
    }

    //点赞
    private void bindLikeState(PostEntity post) {
        likeNum.setText(CountUtils.formatCount(getContext(), post.getLikeCount())); //数字变化
        if (post.isLiked()) {
            likeIcon.setImageDrawable(getLikedDrawable());

        } else {
            likeIcon.setImageDrawable(getDislikedDrawable());
        }
    }

    private Drawable getLikedDrawable() {
        if (likedDrawable == null) {
            likedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.is_comment_like_icon);
        }
        return likedDrawable;
    }

    public Drawable getDislikedDrawable() {
        if (dislikedDrawable == null) {
            dislikedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.is_comment_dislike_icon);
        }
        return dislikedDrawable;
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps and taps on an unbound item. Each branch returns after handling
        // its view.
        if (com.ss.union.interactstory.utils.ViewUtils.isRapidClick() || post == null) {
            return;
        }

        // 帖子区域触发
        if (v == this) {
            if(this.clickEventCallback != null){
                this.clickEventCallback.onClickEvent(post.getId()+"","post",post.getCircleId()+"");
            }
            PostDetailActivity.startPostDetailActivity(getContext(), post.getId(), source);
            return;
        }

        // 头像、名称触发
        if (v == headerView || v == nameView) {
            // A post without an account does nothing, not even the callback.
            if (post.getAccount() != null) {
                if(this.clickEventCallback != null){
                    this.clickEventCallback.onClickEvent(post.getId()+"","user",post.getCircleId()+"");
                }
                UserProfileActivity.start(getContext(), post.getAccount().getId(), source);
            }
            return;
        }

        // 图片点击
        if (v == image1View || v == image2View || v == image3View) {
            if(this.clickEventCallback != null){
                this.clickEventCallback.onClickEvent(post.getId()+"","picture",post.getCircleId()+"");
            }
            openImagePreview(v);
            return;
        }

        // 圈子点击
        if (v == circleLayout) {
            if(this.clickEventCallback != null){
                this.clickEventCallback.onClickEvent(post.getId()+"","circle",post.getCircleId()+"");
            }
            CircleDetailActivity.open(getContext(), post.getCircleId(), source, sourceDetail);
            return;
        }

        // 评论点击
        if (v == commentLL) {
            if(this.clickEventCallback != null){
                this.clickEventCallback.onClickEvent(post.getId()+"","comment",post.getCircleId()+"");
            }
            PostDetailActivity.startPostDetailToTabActivity(getContext(), post.getId(), source);
            return;
        }

        // 点赞/取消
        if (v == likeLL) {
            // Visitors get the login prompt instead, with no callback and no request. The target
            // state is the opposite of the current liked flag.
            if (ensureLoggedIn()) return;

            if(this.clickEventCallback != null){
                this.clickEventCallback.onClickEvent(post.getId()+"",CommunityAction.likeActionFor(!post.isLiked()).getLabel().toLowerCase(),post.getCircleId()+"");
            }
            animRequestBehavior.start(!post.isLiked());
        }
    }

    // 图片区域点击
    private void openImagePreview(View v) {
        // Needs an Activity. Returns silently if none can be resolved from the context.
        Activity activity = ActivityTracker.getActivityFromContext(getContext());
        if (activity == null) {
            return;
        }

        ArrayList<String> imageUrls = new ArrayList<>();
        // Passes the full legal picture list, not just the three thumbnails. The tapped
        // thumbnail's index 0–2 matches the list because bindImages fills them from the first
        // three entries.
        for (ImageInfo src : post.getLegalPics()) {
            imageUrls.add(src.getUrl());
        }

        // 图片预览
        int primarySelect = 0;
        if (v == image2View) {
            primarySelect = 1;
        } else if (v == image3View) {
            primarySelect = 2;
        }
        MatisseLauncher.startPreviewWithCache(activity, imageUrls, primarySelect, true,true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the behavior created in init.
        animRequestBehavior.destroy();
    }

    // 动画请求
    //*****************************************************************

    @Override
    public Observable<ISResponse<Object>> getRequestObservable(boolean enable) {
        // Sends like or unlike for the bound post, using the label from
        // CommunityAction.likeActionFor(enable).
        return ISInterfaceProvider.getInterface()
                .likePost(post.getId(), CommunityAction.likeActionFor(enable).getLabel());
    }

    @Override
    public Animator getAnimator(boolean enable) {
        // 点赞图标缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleX",
                1f, 0.9f, 1f, 1.3f, 1f
        );
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleY",
                1f, 0.9f, 1f, 1.3f, 1f
        );

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300)
                .play(scaleXAnimator)
                .with(scaleYAnimator);
        return animatorSet;
    }

    @Override
    public void requestSuccess(ISResponse<Object> response, boolean enable) {
        // 发布事件
        CommunityEvent.publishFollow(post.getId(), enable);
        ToastUtils.show(getContext(), enable ? R.string.is_like_suc : R.string.is_un_like_suc);
    }

    @Override
    public void requestError(NetException ne, boolean enable) {
        // Shows the server message if the exception has one, otherwise the fallback text for the
        // attempted action.
        ToastUtils.show(getContext(), ne.getMessageOrDefault(enable ? "点赞失败" : "取消点赞失败"));
    }

    @Override
    public void updateData(boolean enable) {
        // 更新数据
        post.setLiked(enable);
        int likedCount = enable ? post.getLikeCount() + 1 : post.getLikeCount() - 1;
        post.setLikeCount(Math.max(0, likedCount));
    }

    @Override
    public void updateUI(boolean enable) {
        // Redraws the count and icon from the fields that updateData wrote.
        bindLikeState(post);
    }

    //*****************************************************************

    private boolean ensureLoggedIn() {
        // Returns true when the user is a visitor and a login was started, which tells the caller
        // to stop. The activity passed may be null if none resolves from the context.
        if (!AppContext.getInstanceOrDefault().isNotVisitor()) {
            Activity activity = ActivityTracker.getActivityFromContext(getContext());
            LoginManager.getInstance().login(activity, "comment", null);
            return true;
        }
        return false;
    }
}

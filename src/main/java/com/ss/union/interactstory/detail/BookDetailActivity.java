/*
 * Shows one book's detail page. On create it reads the fiction id and source from the intent and
 * sets up placeholder builders for the top, bottom and recommendation areas. It then loads the
 * book detail and the user's shelf status together and zips them into one FictionDetail, which
 * renderDetail draws. fictionDetail is the shared state: it stays null until the first successful
 * load, and the read and shelf actions return early while it is null. Shelf and read actions ask
 * the user to log in first when no user is set. Shelf status changes come back through
 * onShelfStatusChanged, the listener callback registered with ShelfStatusObserver.
 */
package com.ss.union.interactstory.detail;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.base.CommonActivity;
import com.ss.union.interactstory.detail.adapter.Base2ColumnAdapter;
import com.ss.union.interactstory.detail.widget.NumDescView;
import com.ss.union.interactstory.login.view.RecentLoginBottomDialog;
import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.FictionDetail;
import com.ss.union.interactstory.model.PlayModel;
import com.ss.union.model.core.Stat;
import com.ss.union.model.core.Tags;
import com.ss.union.model.User;
import com.ss.union.interactstory.model.UserBookShelfStatus;
import com.ss.union.interactstory.ui.FlowLayout;

import com.ss.union.interactstory.UserManager;
import app.union.story.core.common.format.DetailFormatUtils;
import app.union.story.core.detail.adapter.RecommendAdapter;
import app.union.story.core.detail.text.IntroTextHelper;
import d.t.c.a.i0.LoginManager;
import d.t.c.a.i0.h.LoginCallback;
import app.union.story.core.login.report.LoginReporter;
import com.ss.union.net.ResponseObserver;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.RxSchedulers;
import com.ss.union.core.ToastUtils;
import app.union.story.core.util.CommonUtils;
import app.union.story.core.util.DetailTracker;
import com.ss.union.widget.util.DialogUtils;
import com.ss.union.interactstory.utils.ExposureHelper;
import app.union.story.core.util.ShelfStatusHelper;
import app.union.story.core.util.ShelfStatusObserver;

import com.bumptech.glide.request.RequestOptions;
import d.d.a.c_2;
import d.d.a.e_2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity implements ShelfStatusHelper.OnShelfStatusChangeListener {
    public static final String logTag = BookDetailActivity.class.getSimpleName();

    public LinearLayout topLl;//顶部布局
    public LinearLayout startReadRl;//底部开始阅读布局
    public FrameLayout rootView;
    public NestedScrollView scrollView;

    public ImageView detailPicIv;
    public TextView bookNameTv;
    public FlowLayout tagLl;

    public NumDescView wordSumView;//字数
    public NumDescView popularitySumView;//人气
    public NumDescView shelfSumView;//多少人加入书架

    public TextView startReadTv;
    /**
     * Measured in renderIntro from the collapsed text at introWidth; expandIntro and collapseIntro
     * both read it, so renderIntro must have run before the expand/collapse label is clicked.
     */
    public StaticLayout introLayout;
    public TextView introSpreadTv;
    public TextView introTv;
    public TextView shelfNumTv;
    public ImageView userAvatar;
    public TextView userNameTv;
    public TextView worldSumTv;
    public TextView reloadTv;

    public LinearLayout userNameLl;//作者头像和名字的layout
    public LottieAnimationView starIv;//书架动画
    public RelativeLayout loadFailLl;//加载失败显示内容

    public ShelfStatusObserver presenter;
    public RecyclerView recommendRv;

    public e_2 topSkeleton;
    public e_2 recommendSkeleton;
    public e_2 bottomSkeleton;


    public String introText;//简介正常的文案
    public String introFullText;//简介全部文案

    /**
     * Set by renderIntro; it is both the wrap width of introLayout and the reference for the free
     * space on the last collapsed line in expandIntro.
     */
    public int introWidth;
    public TextView addShelfTv;
    public TextView tagTv;
    public TextView errNetTv;

    /**
     * Null until renderDetail runs; its status is 0 or 1 for off or on the shelf, and
     * onShelfToggled and updateShelfStatus write it.
     */
    public FictionDetail fictionDetail;
    /**
     * 0 means the "fiction_id" extra was missing, and initView then finishes the activity.
     */
    public long fictionId;//小说id
    public String fromSource;//来自哪里
    public RecentLoginBottomDialog loginDialog;

    /**
     * Called from initView after fictionId is read, because the adapter takes the id here; the
     * grid starts empty and updateRecommend fills it later.
     */
    public final void initRecommend() {
        recommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        RecommendAdapter h5Adapter = new RecommendAdapter(this, new ArrayList<>());
        h5Adapter.setFictionId(fictionId);
        recommendRv.addItemDecoration(new Base2ColumnAdapter.GridSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp)
                , getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp)));
        recommendRv.setAdapter(h5Adapter);

        // The builder wraps recommendRv with h5Adapter and the skeleton item layout; its product
        // is kept in recommendSkeleton, and updateRecommend calls a() on it before it sets data.
        d.d.a.a_2.b_2 builder = c_2.a(recommendRv);
        builder.a(h5Adapter);
        builder.b(false);
        builder.a(false);
        builder.b(1200);
        builder.a(10);
        //骨架屏layout
        builder.c(R.layout.is_detail_recommend_item_skeleton_layout);
        recommendSkeleton = builder.a();
        bindRecommendTrack();
    }

    /**
     * Combiner for the zip in loadDetail; it returns the same detail instance and copies the
     * status only when both status and its data are non-null, otherwise the detail keeps the
     * status it arrived with.
     */
    public static FictionDetail mergeShelfStatus(FictionDetail fictionDetail, UserBookShelfStatus status) {
        if (status == null) {
            return fictionDetail;
        }
        UserBookShelfStatus.DataBean statusData = status.getData();
        if (statusData == null) {
            return fictionDetail;
        }
        fictionDetail.setStatus(statusData.getStatus());
        return fictionDetail;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.is_detail_activity_book_detail_layout;
    }

    /**
     * Same visual result as setTitleBarAlpha(0): every part of the bar is at alpha 0 except the
     * back icon, which is tinted opaque white, and the base line is also made visible here.
     */
    public final void makeTitleBarTransparent() {
        int titleBarColor = Color.argb(0, 255, 255, 255);
        int paramColor = titleBarColor;
        if (titleBarRl != null) {
            titleBarRl.setBackgroundColor(paramColor);
        }
        if (titleTv != null) {
            titleTv.setTextColor(paramColor);//全部透明
        }
        if (backIv != null) {
            backIv.setColorFilter(Color.argb(255, 255, 255, 255));
        }
        if (baseLineView != null) {
            baseLineView.setBackgroundColor(paramColor);
            baseLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * source is "read" or "bookshelf" from onViewClicked. When one-key login is supported, the
     * phone and login info from the check go into the recent-login dialog; otherwise it falls back
     * to the regular login with the same source.
     */
    public void checkOneKeyLogin(final String source) {
        LoginManager.getInstance().checkOneKeyLogin((sup, phone, loginInfo) -> {
            Logger.d(logTag, "checkOneKeyLogin():sup:" + sup);
            if (sup) {
                showRecentLogin(phone, loginInfo, source);
            } else {
                loginWithSource(source);
            }
        });
    }

    /**
     * Both outcomes go through the static helpers; success ends in handleLogin, which reloads the
     * detail.
     */
    public void loginWithSource(String source) {
        LoginManager.getInstance().login(this, source, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccessOf(BookDetailActivity.this, user);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                onLoginFailureOf(BookDetailActivity.this, errorCode, errorMsg);
            }
        });
    }

    /**
     * Serves as the login failure handler through onLoginFailureOf; code -301 shows nothing, and
     * any other code shows the server message as a long toast.
     */
    public final void showShelfError(int errorCode, String errorMsg) {
        if (errorCode == -301) {
            return;
        }
        ToastUtils.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Reached from the recent-login dialog when it switches with login type 1; its results go
     * through the same handlers as loginWithSource.
     */
    public void loginByDefault() {
        LoginManager.getInstance().loginWithDefault(new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccessOf(BookDetailActivity.this, user);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                onLoginFailureOf(BookDetailActivity.this, errorCode, errorMsg);
            }
        });
    }


    /**
     * Shared by add and remove. On success the cached status is flipped locally instead of being
     * read from the response; on failure only a short toast is shown and fictionDetail keeps its
     * status.
     */
    public final ResponseObserver<BaseResponseModel> shelfCallback = new ResponseObserver<BaseResponseModel>() {
        @Override
        public void onSuccess(BaseResponseModel result) {
            onShelfToggled();
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            ToastUtils.makeText(BookDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Nothing is sent until addToShelf subscribes to it, which happens after the star animation
     * ends.
     */
    public final Observable<BaseResponseModel> buildAddShelfRequest() {
        return ISInterfaceProvider.getInterface().create(ISInterface.class)
                .addToBookShelf(fictionId)
                .compose(RxSchedulers.ioToMain());
    }

    public final Observable<BaseResponseModel> buildRemoveShelfRequest() {
        return ISInterfaceProvider.getInterface().create(ISInterface.class)
                .removeFromBookShelf(fictionId)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 添加书架
     */
    public final void addToShelf() {
        // Nothing is requested when starIv is null. Otherwise the add request is subscribed only
        // from onAnimationEnd, and the listener removes itself first so a later run of the
        // animation cannot send a second add.
        logAction("collect");
        if (starIv != null) {
            starIv.j();
            starIv.a(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    buildAddShelfRequest().compose(starClickableTransformer())
                            .subscribe(shelfCallback);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            starIv.i();
        }
    }

    /**
     * Makes the star unclickable when the request is subscribed, so a second tap cannot start a
     * duplicate request while one is running; the action given to the following operator makes it
     * clickable again.
     */
    public <T> io.reactivex.ObservableTransformer<T, T> starClickableTransformer() {
        return upstream -> upstream
                .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) disposable -> {
                    if (starIv != null) {
                        starIv.setClickable(false);
                    }
                })
                .a(() -> {
                    if (starIv != null) {
                        starIv.setClickable(true);
                    }
                });
    }

    @Override
    public void onShelfStatusChanged(int status) {
        updateShelfStatus(status);
    }

    /**
     * Ignored before any detail is loaded. The status is flipped by subtraction, for example 1 - 0
     * = 1 after an add and 1 - 1 = 0 after a remove, and the toast text and the value passed to
     * CommonUtils.notifyShelfChanged both follow the new state.
     */
    public void onShelfToggled() {
        if (fictionDetail == null) {
            return;
        }
        int status = 1 - fictionDetail.getStatus(); //0->1 ; 1->0
        fictionDetail.setStatus(status);

        ToastUtils.makeText(this, fictionDetail.isAddShelf() ? R.string.is_shelf_add_suc : R.string.is_shelf_remove_suc, Toast.LENGTH_SHORT).show();
        CommonUtils.notifyShelfChanged(this, fictionDetail.isAddShelf() ? 1 : 0);
    }

    /**
     * The star jumps to its last frame when the book is on the shelf and to frame 0 otherwise. The
     * favorites count then moves by one on every call, whatever the previous status was: 120
     * becomes 121 for status 1 and 119 for status 0.
     */
    public final void updateShelfStatus(int status) {
        if (fictionDetail == null || fictionDetail.getData() == null) {
            return;
        }
        fictionDetail.setStatus(status);
        if (starIv != null) {
            int maxValue = 0;
            if (fictionDetail.isAddShelf()) {
                maxValue = ((int) starIv.getMaxFrame());
            }
            starIv.setFrame(maxValue);
        }
        Stat stat = fictionDetail.getData().getStat();
        if (stat == null) {
            return;
        }
        long shelf = stat.getFavorites();
        if (fictionDetail.isAddShelf()) {
            ++shelf;
        } else {
            --shelf;
        }
        stat.setFavorites(shelf);
        updateShelfCount(shelf);
    }

    /**
     * One-element array holding the expand/collapse state; it starts collapsed and only the
     * intro_spread_tv click flips it.
     */
    public final boolean[] introExpanded = {false};

    /**
     * Builds the full text with the expanded flag and lifts the line limit, then checks whether
     * the label can sit at the end of the last line.
     */
    public final void expandIntro() {
        SpannableStringBuilder ssb = IntroTextHelper.buildIntro(introTv, introFullText, true);
        introTv.setText(ssb);
        introTv.setMaxLines(Integer.MAX_VALUE);
        introSpreadTv.setText(R.string.is_detail_book_intro_pack_up);
        // introLayout holds the collapsed text, so this is the space left after its last line. For
        // example, a width of 1000 with a last line of 900 leaves 100; a label 120 wide plus a
        // 12px gap needs 132, so the intro gets a 20dp bottom margin and the label is pushed down
        // by the layout height.
        float evenLength = (float) introWidth - introLayout.getLineWidth(introLayout.getLineCount() - 1);//检测收起文案的宽度是否足够
        if (evenLength < (introSpreadTv.getWidth() + getResources().getDimensionPixelSize(R.dimen.is_dimen_6_dp))) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) introTv.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp);
            introTv.setLayoutParams(params);
            introSpreadTv.setPadding(0, introLayout.getHeight(), 0, 0);
        }
        logAction("unpack");
    }

    /**
     * With more than three lines, the text is cut at the start of the third line (index 2) plus
     * six characters and "..." is appended. For example, a third line starting at character 58
     * shows the first 64 characters. It also undoes the padding and margin that expandIntro may
     * have set. With three or fewer lines, the whole text is shown and the label's visibility is
     * left unchanged.
     */
    public final void collapseIntro(StaticLayout layout, String text) {
        int lineIndex;
        int lineStart;
        introSpreadTv.setText(R.string.is_detail_book_intro_spread);
        if (layout.getLineCount() > 3) {
            introSpreadTv.setVisibility(View.VISIBLE);
            lineIndex = 2;
            lineStart = layout.getLineStart(lineIndex);
            introTv.setText(String.format("%s...", text.substring(0, lineStart + 6)));
            introSpreadTv.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams introParams = (FrameLayout.LayoutParams) introTv.getLayoutParams();
            introParams.bottomMargin = 0;
            introTv.setLayoutParams(introParams);
        } else {
            introTv.setText(text);
        }
    }

    /**
     * An empty description returns at once, so introFullText, introText and introLayout keep their
     * earlier values.
     */
    public final void renderIntro(String intro) {
        if (TextUtils.isEmpty(intro)) {
            return;
        }
        introFullText = intro;
        introText = IntroTextHelper.buildIntro(introTv, intro, false).toString();
        // Width from d.c.e.c.l.d(this) minus the 16dp margin on each side.
        introWidth = d.c.e.c.l.d(this) - 2 * getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        TextPaint p = introTv.getPaint();
        StaticLayout staticLayout = introLayout = new StaticLayout(introText, p, introWidth,
                Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false);
        // Starts in the collapsed state; introExpanded is not reset here.
        collapseIntro(staticLayout, introText);
    }

    /**
     * Writes the same formatted count to the "already added" label and to the shelf stat view; it
     * does nothing unless both views exist.
     */
    public final void updateShelfCount(long count) {//书架数
        if (shelfNumTv == null || shelfSumView == null) {
            return;
        }
        shelfNumTv.setText(getResources().getString(R.string.is_detail_already_add_shelf, DetailFormatUtils.formatCount(this, count)));
        shelfSumView.setNumTv(DetailFormatUtils.formatCount(this, count));
    }

    /**
     * 404 closes the page, with a toast unless the user came from "splash". Any other error shows
     * the failure layout and makes the title bar fully opaque: white background with black text
     * and icon, since 255 - 255 = 0.
     */
    public final void handleLoadError(int errorCode) {
        if (errorCode == 404) {
            Logger.d(logTag, "renderPages:ERRNO_FICTION_OFFLINE");
            if (!"splash".equals(fromSource)) {
                ToastUtils.makeText(this, R.string.is_shelf_book_offline, Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            loadFailLl.setVisibility(View.VISIBLE);
            setTitleBarAlpha(255);
        }
    }

    /**
     * Order matters: the title bar is set up before the scroll listener can change it, and the
     * intent is checked before any placeholder or request is created, so a missing id ends the
     * page with a toast.
     */
    public final void initView() {
        initTitleBar();
        makeTitleBarTransparent();
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // scrollY is clamped to the range 0 to 88dp. For example, with 88dp equal to 264px and
            // scrollY at 132, alpha is 0.5 * 255 = 127; any scroll at or past 264px gives 255.
            int maxHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_88_dp);//阈值为88dp
            int min = Math.min(scrollY, maxHeight);
            int y = Math.max(min, 0);
            int alpha = ((int) (((float) y / maxHeight) * 255));
            setTitleBarAlpha(alpha);
        });

        fictionId = getIntent().getLongExtra("fiction_id", 0);
        String title = getIntent().getStringExtra("fiction_title");
        fromSource = getIntent().getStringExtra("fiction_from");

        Log.e(logTag, "initView: source=" + fromSource);
        if (fictionId == 0) {
            ToastUtils.makeText(this, "服务异常，请稍后再试", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        //拿标题赋值作为初始显示
        if (titleTv != null && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // Placeholder builders for the top block and the bottom read bar; their products are
        // called with a() after the load in loadDetail ends.
        d.d.a.g_2.b_2 builder = c_2.a(topLl);
        //骨架屏layout
        builder.a(R.layout.is_detail_activity_book_detail_skeleton_layout);
        builder.a(false);
        topSkeleton = builder.a();

        d.d.a.g_2.b_2 topBuilder = c_2.a(startReadRl);
        topBuilder.a(R.layout.is_detail_start_read_bottom_skeleton);
        topBuilder.a(false);
        bottomSkeleton = topBuilder.a();

        // Retry button: it runs the same zipped load again, and renderDetail hides loadFailLl when
        // it succeeds.
        reloadTv.setOnClickListener(view -> loadDetail());

        initRecommend();

        loadDetail();
    }

    /**
     * initView may already have called finish() for a missing id, but the page report and the
     * presenter registration still run, and onDestroy then releases the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        reportPageEnter();

        presenter = new ShelfStatusObserver(getApplicationContext(), this);
        presenter.register();
    }

    /**
     * The zip emits only after both the detail and the status have emitted. Both requests run on
     * the io scheduler, and the result is observed on the main thread. It is called on create, on
     * reload and after login, and each call makes a new subscription.
     */
    public final void loadDetail() {
        Observable.zip(buildDetailRequest(), buildShelfStatusRequest(), BookDetailActivity::mergeShelfStatus)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(() -> {
                    if (topSkeleton != null) {
                        topSkeleton.a();
                    }
                    if (bottomSkeleton != null) {
                        bottomSkeleton.a();
                    }
                })
                .subscribe(new ResponseObserver<FictionDetail>() {
                    @Override
                    public void onSuccess(FictionDetail result) {
                        renderDetailOf(BookDetailActivity.this, result);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        handleLoadErrorOf(BookDetailActivity.this, errorCode);
                    }
                });
    }

    public final void reportPageEnter() {
        DetailTracker.trackPageShow(fictionId, fromSource);
    }

    public final void logAction(String action) {
        DetailTracker.trackAction(action, fictionId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(logTag, "onDestroy: source ==" + fromSource);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void renderDetail(FictionDetail info) {
        // Skips rendering when CommonUtils reports the activity invalid, so late responses do not
        // touch views.
        if (CommonUtils.isActivityInvalid(this)) return;

        Logger.d(logTag, "renderPages ");

        loadFailLl.setVisibility(View.GONE);
        fictionDetail = info;
        // A reload draws the page scrolled-state-free, so the bar starts transparent again.
        setTitleBarAlpha(0);//重置titlebar透明状态为全透明

        // Expects data, its stat and its author to be non-null; only the emptiness of the avatar
        // URL is checked below.
        FictionDetail.DataBean data = info.getData();

        com.bumptech.glide.RequestBuilder detailRequest = com.bumptech.glide.Glide.with(this).asDrawable();
        detailRequest.load(data.getPic());
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) detailRequest
                .placeholder(R.drawable.is_main_top_book_img_default))
                .error(R.drawable.is_main_top_book_img_default))
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                .into(detailPicIv);
        bookNameTv.setText(data.getName());
        if (titleTv != null) {
            titleTv.setText(data.getName());
        }
        renderTags(data.getTags());

        wordSumView.setNumTv(DetailFormatUtils.formatCount(this, data.getStat().getWords()));
        wordSumView.setDescTv(R.string.is_detail_word_sum);
        popularitySumView.setNumTv(DetailFormatUtils.formatCount(this, data.getStat().getViews()));
        popularitySumView.setDescTv(R.string.is_detail_read_sum);
        shelfSumView.setNumTv(DetailFormatUtils.formatCount(this, data.getStat().getFavorites()));
        shelfSumView.setDescTv(R.string.is_detail_add_shelf_sum);

        // With an empty avatar URL no load is started, and the view keeps what it already shows.
        if (!TextUtils.isEmpty(data.getAuthor().getAvatar())) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(data.getAuthor().getAvatar())
                    .placeholder(R.drawable.is_detail_user_default_icon))
                    .apply(new RequestOptions().circleCrop())
                    .into(userAvatar);
        }
        userNameTv.setText(data.getAuthor().getName());
        worldSumTv.setText(getResources().getString(R.string.is_detail_author_word_sum,
                DetailFormatUtils.formatWords(this, data.getAuthor().getWords(), false)));
        updateShelfCount(data.getStat().getFavorites());

        renderIntro(data.getDescription());

        // Only the on-shelf case moves the star to its last frame here; the off-shelf frame is
        // left as is.
        if (info.isAddShelf()) {
            starIv.setFrame((int) starIv.getMaxFrame());
        }

        updateRecommend(data.getRelated());
    }

    /**
     * The recommendation placeholder gets its a() call before the adapter check, so it runs even
     * when no adapter is set; the list is passed to the adapter as is.
     */
    public final void updateRecommend(List<Fiction> list) {
        if (recommendSkeleton != null) {
            recommendSkeleton.a();
        }
        Base2ColumnAdapter adapter = ((RecommendAdapter) recommendRv.getAdapter());
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
    }

    /**
     * A null or empty list keeps the tags already shown; otherwise the layout is cleared and
     * rebuilt with one view per tag, in list order.
     */
    public final void renderTags(List<Tags> tag) {
        if (tag == null || tag.isEmpty()) {
            return;
        }
        tagLl.removeAllViews();
        for (int i = 0; i < tag.size(); ++i) {
            Tags data = tag.get(i);
            tagLl.addView(DetailFormatUtils.createTagView(this, data.getName()));
        }
    }

    /**
     * When logged out, this emits an empty status at once so the zip in loadDetail still emits;
     * when logged in, a throwable on the request side is mapped by the lambda to a new empty
     * status.
     */
    public final Observable<UserBookShelfStatus> buildShelfStatusRequest() {
        if (UserManager.getInstance().getUser() != null) {//登录状态获取书架状态
            return ISInterfaceProvider.getInterface().create(ISInterface.class).getUserBookShelfStatus(fictionId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .c(throwable -> new UserBookShelfStatus());
        } else {//未登录状态
            return Observable.just(new UserBookShelfStatus());
        }
    }

    public final Observable<FictionDetail> buildDetailRequest() {
        return ISInterfaceProvider.getInterface().create(ISInterface.class).getFictionDetail(fictionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Also reached from initView's id check and from handleLoadError. The local
     * "back_from_play_activity" broadcast is sent after super.finish() and only for the "banner"
     * and "homepage" sources.
     */
    @Override
    public void finish() {
        super.finish();
        if ("banner".equals(fromSource)
                || "homepage".equals(fromSource)) {
            Intent intent = new Intent("back_from_play_activity");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Reads the Fiction from each item view's tag; items with no tag or id 0 are not reported, and
     * others are reported with their position and the current book's id.
     */
    public final void bindRecommendTrack() {
        ExposureHelper cellTracker = new ExposureHelper();
        cellTracker.attach(recommendRv, (view1, isVisible, position) -> {
            Fiction data = (Fiction) (view1.getTag());
            if (data == null || data.getId() == 0) {
                return;
            }
            DetailTracker.trackItemShow("recommend", data.getId(), position, fictionId);
        });
    }

    public static void onLoginSuccessOf(BookDetailActivity activity, User user) {
        activity.handleLogin(user);
    }

    /**
     * Runs for every login path. It dismisses the recent-login dialog, updates the main screen
     * only when its instance exists, and reloads so the shelf status is fetched for the now
     * logged-in user; the click that asked for login is not replayed.
     */
    public final void handleLogin(User user) {
        DialogUtils.dismissDialog(this, loginDialog);
        ToastUtils.makeText(this, R.string.is_login_suc, Toast.LENGTH_LONG).show();
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().updateUser(user);//主页登陆状态更新
        }
        loadDetail();//重新拉接口
    }

    /**
     * The dialog is shown before its listener is set. A login of type 1 is reported with the
     * one-key success and failure reporters; any other type uses the other-failure reporter.
     * Switching with type 1 goes to the default login, and any other switch or the SMS option goes
     * to the login with source "otherphone".
     */
    public final void showRecentLogin(String phone, d.c.o.a.n.i.a_2 loginInfo, String source) {
        LoginReporter.reportDialogShow(false, source);
        loginDialog = new RecentLoginBottomDialog(this);
        loginDialog.setLoginInfo(loginInfo);
        loginDialog.show();
        loginDialog.setOnLoginListener(new RecentLoginBottomDialog.OnLoginListener() {
            @Override
            public void onLogin(int loginType) {
                Logger.d(logTag, "showBottomRecentLogin() onLogin");
                LoginManager.getInstance().recentLogin(phone, loginType, new LoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        onLoginSuccessOf(BookDetailActivity.this, user);
                        LoginReporter.reportLoginSuccess(loginType == 1, true, user.isNewUser());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        onLoginFailureOf(BookDetailActivity.this, errorCode, errorMsg);
                        if (loginType == 1) {
                            LoginReporter.reportLoginFailure(errorCode);
                        } else {
                            LoginReporter.reportOtherLoginFailure(errorCode);
                        }
                    }
                });
            }

            @Override
            public void onSwitchLogin(int loginType) {
                Logger.d(logTag, "showBottomRecentLogin() switchLogin");
                if (loginType == 1) {
                    loginByDefault();
                } else {
                    loginWithSource("otherphone");
                }
            }

            @Override
            public void onLoginOtherSms() {
                Logger.d(logTag, "showBottomRecentLogin() onLoginOtherSms");
                loginWithSource("otherphone");
            }
        });
    }

    /**
     * For alpha 128 the background is white at alpha 128, the text is grey 127 at alpha 128, the
     * back icon is opaque grey 127, and the base line is light grey at alpha 128. Alpha 0 gives a
     * white icon and alpha 255 a black one.
     */
    public final void setTitleBarAlpha(int alpha) {//根据滑动颜色渐变
        if (titleBarRl != null) {
            titleBarRl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
        int color = 255 - alpha;
        int titleTextColor = Color.argb(alpha, color, color, color);
        if (backIv != null) {
            backIv.setColorFilter(Color.argb(255, color, color, color));
        }
        if (titleTv != null) {
            titleTv.setTextColor(titleTextColor);
        }
        if (baseLineView != null) {
            baseLineView.setBackgroundColor(Color.argb(alpha, 238, 238, 238));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_read_tv:
                logAction("read");
                // Logged-out users are sent to login, and after login the page reloads but
                // playback is not started.
                if (UserManager.getInstance().getUser() == null) {
                    checkOneKeyLogin("read");//阅读
                    return;
                }
                // Like the star branch, nothing happens until a detail has been rendered.
                if (fictionDetail == null) {
                    return;
                }
                FictionDetail.DataBean data = fictionDetail.getData();
                if (data == null) {
                    Logger.d(logTag, "onViewClicked: data == null");
                    return;
                }
                CommonActivity.start(this, new PlayModel.Builder(data.getId(), data.getName(), data.getPic())
                        .screen_height(data.getScreen_height())
                        .screen_width(data.getScreen_width())
                        .screen_mode(data.getScreen_mode())
                        .build(), "detailpage");
                break;
            case R.id.star_iv://点了书架
                // The shelf state is unknown until a detail is rendered, so the click is ignored
                // until then; the login check comes after this guard.
                if (fictionDetail == null || fictionDetail.getData() == null) {
                    break;
                }
                if (UserManager.getInstance().getUser() == null) {//未登录
                    checkOneKeyLogin("bookshelf");
                } else if (!fictionDetail.isAddShelf()) {//加入书架
                    addToShelf();
                } else {//移出书架
                    removeFromShelf();
                }
                break;
            case R.id.intro_spread_tv://点了展开or收起
                // Expanding returns without logging "pack"; collapsing reuses the layout and text
                // measured in renderIntro.
                introExpanded[0] = !introExpanded[0];
                if (introExpanded[0]) {
                    expandIntro();
                    return;
                }
                logAction("pack");
                collapseIntro(introLayout, introText);
                break;
        }
    }

    /**
     * Unlike adding, there is no animation and the request is sent at once; the star frame is not
     * changed here.
     */
    public final void removeFromShelf() {
        logAction("uncollect");
        buildRemoveShelfRequest().compose(starClickableTransformer())
                .subscribe(shelfCallback);
    }

    /**
     * Static helpers route observer and login callbacks back to the instance methods.
     */
    public static void renderDetailOf(BookDetailActivity activity, FictionDetail info) {
        activity.renderDetail(info);
    }

    public static void handleLoadErrorOf(BookDetailActivity activity, int errorCode) {
        activity.handleLoadError(errorCode);
    }

    public static void onLoginFailureOf(BookDetailActivity activity, int errorCode, String errorMsg) {
        activity.showShelfError(errorCode, errorMsg);
    }

    /**
     * Returns the untyped add request without subscribing to it.
     */
    public static Observable getAddShelfRequest(BookDetailActivity activity) {
        return activity.buildAddShelfRequest();
    }
}

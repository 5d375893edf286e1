/*
 * Declares the app's network calls as one interface. Each method pairs a relative path string with
 * named values and returns an RxJava Observable of the decoded reply. The calls cover home and
 * preview feeds, search and rankings, fiction detail and plot nodes, comments and barrages,
 * account settings, tasks and coins, creator statistics, the bookshelf and community circles and
 * posts. The interface holds no state, and nothing here orders the calls. Several paths are shared
 * by more than one method, which differ in their annotation, in the names they send or in the
 * reply type. The request is decided by that whole set, not by the method name. Replies are typed
 * either as ISResponse with a payload type or as BaseResponseModel with none.
 */
package com.ss.union.interactstory;

import okhttp3.RequestBody;

import com.bytedance.retrofit2.c.e;
import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.c.h;
import com.bytedance.retrofit2.c.x;
import com.bytedance.retrofit2.c.z;
import com.ss.union.interactstory.home.utils.EventReporter;
import com.ss.union.model.AmwayModel;
import com.ss.union.model.ClassifyModel;
import com.ss.union.model.CouponsModel;
import com.ss.union.model.CreatorFiction;
import com.ss.union.model.FansModel;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.FictionSeriesModel;
import com.ss.union.model.FictionState;
import com.ss.union.model.FictionVersionRecordModel;
import com.ss.union.model.PreviewModel;
import com.ss.union.model.RankingModel;
import com.ss.union.model.RankingTagsModel;
import com.ss.union.model.RecommendationModel;
import com.ss.union.model.SearchResultModel;
import com.ss.union.model.SuggestWordsModel;
import com.ss.union.model.TimeAdModel;
import com.ss.union.model.UploadTokenModel;
import com.ss.union.model.User;
import com.ss.union.interactstory.model.UserBookShelfStatus;
import com.ss.union.model.UserProfileModel;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.comment.DoubleDeckCommentResultModel;
import com.ss.union.interactstory.model.comment.FictionCommentsPageModel;
import com.ss.union.model.comment.PostFictionCommentModel;
import com.ss.union.model.community.CircleCategoriesResponse;
import com.ss.union.model.community.CircleDetailResponse;
import com.ss.union.model.community.CircleFollowModel;
import com.ss.union.model.community.CircleSearchResultModel;
import com.ss.union.model.community.CircleSearchSuggestModel;
import com.ss.union.model.community.CircleTabResponse;
import com.ss.union.model.community.PostCommentModel;
import com.ss.union.model.community.PostDetailModel;
import com.ss.union.model.community.PostEntity;
import com.ss.union.model.community.ProfilePostResponse;
import com.ss.union.model.community.SquareResponse;
import com.ss.union.model.core.CertificationModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.TagsModel;
import com.ss.union.model.creator.CreatorAuthorStats;
import com.ss.union.model.creator.CreatorCenterResponse;
import com.ss.union.model.creator.CreatorFictionStats;
import com.ss.union.model.creator.CreatorFictions;
import com.ss.union.model.creator.IncomeDetailModel;
import com.ss.union.model.creator.IncomeResponse;
import com.ss.union.model.creatorcenter.entity.CaseTagModel;
import com.ss.union.model.creatorcenter.entity.CollegeEventModel;
import com.ss.union.model.creatorcenter.entity.Tag;
import com.ss.union.model.danmaku.FictionDanmaListModel;
import com.ss.union.model.danmaku.PostDanmaModel;
import com.ss.union.model.detail.FictionStrategyResponse;
import com.ss.union.model.detail.RecommendationFictionResponse;
import com.ss.union.model.download.DownloadModel;
import com.ss.union.model.exchange.BlastPearResponse;
import com.ss.union.model.exchange.ExchangeAdFreeTicketResponse;
import com.ss.union.model.exchange.ExchangeCoinResponse;
import com.ss.union.model.home.HomeFeedsModel;
import com.ss.union.model.home.HomeNewModel;
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse;
import com.ss.union.model.interactivevideo.VideoBarragesResponse;
import com.ss.union.model.message.MessageModel;
import com.ss.union.model.plot.AllPlotNodesResponseModel;
import com.ss.union.model.plot.DeathEndNode;
import com.ss.union.model.plot.FictionChaptersModel;
import com.ss.union.model.plot.PlotNodesModel;
import com.ss.union.model.plot.RealTimePromptsResponse;
import com.ss.union.model.search.SearchDefaultModel;
import com.ss.union.model.search.SearchPlaceHolderModel;
import com.ss.union.model.task.MissionModel;
import com.ss.union.model.task.SignInTaskResponse;
import com.ss.union.model.taskcenter.ReadTaskModel;
import com.ss.union.model.taskcenter.ReceiveAwardResponse;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paging is left to callers: they supply page and page_size, or a last-id cursor where one is
 * declared, on every call.
 */
public interface ISInterface {

    /**
     * This one-argument overload sends only category to the same path as the paged overload below,
     * so the request carries no paging values at all.
     */
    @h(a = "v2/stream/homepage")
    Observable<ISResponse<HomeNewModel>> getHomeFeedData(@z(a = "category") String tag);

    /**
     * pageSize goes out as page_size and page as page. Both are plain ints, so passing them in
     * swapped order still compiles.
     */
    @h(a = "v2/stream/homepage")
    Observable<ISResponse<HomeNewModel>> getHomeFeedData(@z(a = "category") String tag, @z(a = "page") int page,
                                                @z(a = "page_size") int pageSize);

    /**
     * This is the tail stream without a category. The overload below uses the same path and adds
     * category before the paging values.
     */
    @h(a = "v2/homepage/tail/stream")
    Observable<ISResponse<HomeFeedsModel>> getHomeFeedTailData(@z(a = "page") int page,
                                                      @z(a = "page_size") int pageSize);

    /**
     * tag is sent as category, in front of page and page_size.
     */
    @h(a = "v2/homepage/tail/stream")
    Observable<ISResponse<HomeFeedsModel>> getHomeFeedTailData(@z(a = "category") String tag, @z(a = "page") int page,
                                                      @z(a = "page_size") int pageSize);

    /**
     * Callers pass a day span as days_range, not a page index.
     */
    @h(a = "v2/creator/author/stats")
    Observable<ISResponse<CreatorAuthorStats>> getCreatorAuthorStats(@z(a = "days_range") int daysRange);

    /**
     * As in getCreatorAuthorStats, daysRange is a day span.
     */
    @h(a = "v2/creator/fictions/{fiction_id}/stats")
    Observable<ISResponse<CreatorFictionStats>> getCreatorFictionStats(@x(a = "fiction_id") long fictionId, @z(a = "days_range") int daysRange);

    /**
     * No id is passed. getAuthorFictions, by contrast, puts a user id in the path.
     */
    @h(a = "v2/creator/author/income")
    Observable<ISResponse<IncomeResponse>> getAuthorIncome();

    /**
     * Income detail is read in pages through page and page_size.
     */
    @h(a = "v2/creator/author/income/detail")
    Observable<ISResponse<IncomeDetailModel>> getIncomeDetail(@z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * This sends the same category, page and page_size trio as the paged getHomeFeedData, but
     * expects a PreviewModel reply.
     */
    @h(a = "v2/preview/page")
    Observable<ISResponse<PreviewModel>> getPreviewFeedData(@z(a = "category") String tag, @z(a = "page") int page,
                                                   @z(a = "page_size") int pageSize);

    /**
     * userId fills the {user_id} placeholder. The braced name and the name on the parameter must
     * stay equal.
     */
    @h(a = "v2/accounts/{user_id}/creations")
    Observable<ISResponse<CreatorFictions>> getAuthorFictions(@x(a = "user_id") long userId);

    /**
     * Takes no arguments and returns HomeNewModel, the same payload type as getHomeFeedData, from
     * a separate path.
     */
    @h(a = "v2/momoyu/homepage")
    Observable<ISResponse<HomeNewModel>> getWorksFeedData();

    /**
     * The placeholder keywords need no input.
     */
    @h(a = "v2/search/placeholder")
    Observable<ISResponse<SearchPlaceHolderModel>> getPlaceholderSearchKeyWords();

    /**
     * Default search info comes from the search ranking path, not the v2/ranking path that
     * getRanking uses.
     */
    @h(a = "v2/search/ranking")
    Observable<ISResponse<SearchDefaultModel>> getDefaultSearchInfo();

    /**
     * seriesId is a String, while most ids in this interface are long. Its placeholder is written
     * {seriesId} in camel case to match the name on the parameter.
     */
    @h(a = "v2/fiction/series/{seriesId}")
    Observable<ISResponse<FictionSeriesModel>> getFictionSeriesData(@x(a = "seriesId") String seriesId, @z(a = "page") int page, @z(a = "page_size") int pageSize);


    /**
     * The partial input goes out as text. getSearchResult uses the same name for the full query
     * and adds paging.
     */
    @h(a = "v2/search/predict")
    Observable<ISResponse<SuggestWordsModel>> getSuggestKeyWords(@z(a = "text") String text);

    /**
     * The query is sent as text together with page and page_size.
     */
    @h(a = "v2/search/result")
    Observable<ISResponse<SearchResultModel>> getSearchResult(@z(a = "text") String text, @z(a = "page") int page, @z(a = "page_size") int pageSize);


    /**
     * The order here is page, rankingName, pageSize, so two ints sit apart with a String between
     * them. For example, getRanking(1, name, 20) sends page=1 and page_size=20.
     */
    @h(a = "v2/ranking")
    Observable<ISResponse<RankingModel>> getRanking(@z(a = "page") int page, @z(a = "ranking_name") String rankingName, @z(a = "page_size") int pageSize);

    /**
     * This name-only overload sends ranking_name and no paging values.
     */
    @h(a = "v2/ranking")
    Observable<ISResponse<RankingModel>> getRanking(@z(a = "ranking_name") String rankingName);

    /**
     * Ranking tags are filtered by tag, sent under the name category.
     */
    @h(a = "v2/ranking/list")
    Observable<ISResponse<RankingTagsModel>> getRankingTags(@z(a = "category") String tag);

    /**
     * The argument order is category first, then page and page_size.
     */
    @h(a = "v2/recommend/page")
    Observable<ISResponse<RecommendationModel>> getRecommendationFeedData(@z(a = "category") String tag, @z(a = "page") int page,
                                                                 @z(a = "page_size") int pageSize);

    /**
     * Here category comes last, after page and page_size, which is the reverse of
     * getRecommendationFeedData. Check the order when copying a call site.
     */
    @h(a = "v2/amway/page")
    Observable<ISResponse<AmwayModel>> getAmwayList(@z(a = "page") int page, @z(a = "page_size") int pageSize, @z(a = "category") String tag);

    /**
     * tags, category and sort are all Strings, so swapping any two still compiles and sends wrong
     * values.
     */
    @h(a = "v2/fictions")
    Observable<ISResponse<ClassifyModel>> getFictionsByClassify(@z(a = "tags") String tags, @z(a = "category") String tag,
                                                       @z(a = "sort") String sort, @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * name goes out as identify_name and identifyCode as identify_code. getIfIsAdult returns the
     * same CertificationModel type.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/account/certification")
    Observable<ISResponse<CertificationModel>> adultCert(@e(a = "identify_name") String name,
                                                @e(a = "identify_code") String identifyCode);


    /**
     * All tags arrive as one list, with no paging.
     */
    @h(a = "v2/category/tags")
    Observable<ISResponse<List<TagsModel>>> getAllTags();


    /**
     * This is one of the few paths without the v2/ prefix. fictionId fills {id}.
     */
    @h(a = "fiction/{id}")
    Observable<ISResponse<FictionDetail>> getFictionDetail(@x(a = "id") long fictionId);

    /**
     * fictionId fills {fiction_id}. The whole barrage list comes back in one reply.
     */
    @h(a = "v2/fictions/{fiction_id}/barrages")
    Observable<ISResponse<FictionDanmaListModel>> getFictionDanmaList(@x(a = "fiction_id") long fictionId);

    /**
     * The fiction id goes in the path, and no other values are sent.
     */
    @h(a = "v2/fictions/{fiction_id}/strategies")
    Observable<ISResponse<FictionStrategyResponse>> getFictionStrategy(@x(a = "fiction_id") long fictionId);

    /**
     * The realtime prompts are keyed only by the fiction id in the path.
     */
    @h(a = "v2/fictions/{fiction_id}/realtime/prompt")
    Observable<ISResponse<RealTimePromptsResponse>> getRealtimePrompts(@x(a = "fiction_id") long fictionId);

    /**
     * Unlike the fiction calls just above, fictionId is sent as a named value fiction_id, not in
     * the path.
     */
    @h(a = "v2/account/play/time/available")
    Observable<ISResponse<TimeAdModel>> getFictionAvailPlayTime(@z(a = "fiction_id") long fictionId);

    /**
     * Besides page and page_size, the request carries last_root_comment_id, order and unix_time.
     * getPostData sends the same names for post comments, but in a different argument order.
     */
    @h(a = "v2/comment")
    Observable<ISResponse<FictionCommentsPageModel>> getFictionCommentList(@z(a = "fiction_id") long fictionId,
                                                                  @z(a = "page") int page, @z(a = "page_size") int pageSize,
                                                                  @z(a = "last_root_comment_id") long lastRootCommentId,
                                                                  @z(a = "order") String order,
                                                                  @z(a = "unix_time") long unixTime);


    /**
     * The path has no v2/ prefix, and the call takes no arguments.
     */
    @h(a = "account/info")
    Observable<ISResponse<User>> getUserInfo();

    /**
     * Reads the current user's page with no id. getGuestUserProfile below names the target user
     * instead.
     */
    @h(a = "v2/account/master/user_page")
    Observable<ISResponse<UserProfileModel>> getCurUserProfile();

    /**
     * The Java parameter user_id goes out under the name target_passport_id.
     */
    @h(a = "v2/account/guest/user_page")
    Observable<ISResponse<UserProfileModel>> getGuestUserProfile(@z(a = "target_passport_id") long user_id);

    /**
     * The fiction id and the text go out as fiction_id and content.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/comment/root")
    Observable<ISResponse<PostFictionCommentModel>> postFictionComment(@e(a = "fiction_id") long fictionId,
                                                              @e(a = "content") String content);

    /**
     * This shares the path v2/comment/operate with replyForComment. This one sends comment_id and
     * operation, and the reply has no payload type.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/comment/operate")
    Observable<BaseResponseModel> likeOrUnLikeComment(@e(a = "comment_id") long comment_id, @e(a = "operation") String operation);

    /**
     * replied_comment_id and content are sent to v2/comment/reply.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/comment/reply")
    Observable<ISResponse<DoubleDeckCommentResultModel>> postDoubleDeckComment(@e(a = "replied_comment_id") long replied_comment_id,
                                                                      @e(a = "content") String content);

    /**
     * Sends comment_id and target_comment_id plus paging. getRootComment further down sends the
     * same four names to the community post path.
     */
    @h(a = "v2/comment/root")
    Observable<ISResponse<CommentsBean>> getRootCommentDetail(@z(a = "comment_id") long comment_id,
                                                     @z(a = "target_comment_id") long target_comment_id,
                                                     @z(a = "page") int page,
                                                     @z(a = "page_size") int pageSize);

    /**
     * commentId fills {id}, and the reply has no payload type.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/comment/{id}")
    Observable<BaseResponseModel> deleteComment(@x(a = "id") long commentId);

    /**
     * Sends replied_comment_id and content to v2/comment/operate, the path likeOrUnLikeComment
     * also uses. postDoubleDeckComment sends these two names to v2/comment/reply.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/comment/operate")
    Observable<BaseResponseModel> replyForComment(@e(a = "replied_comment_id") long replied_comment_id,
                                         @e(a = "content") String content);

    /**
     * doSignIn near the end of the interface uses this same path under a different annotation.
     */
    @h(a = "v2/task/sign_in")
    Observable<ISResponse<SignInTaskResponse>> getSignInTaskInfo();

    /**
     * The mission center is read with no arguments.
     */
    @h(a = "v2/task/center")
    Observable<ISResponse<MissionModel>> getMissionCenterData();

    /**
     * The coin center is read with no arguments.
     */
    @h(a = "v2/account/coin/center")
    Observable<ISResponse<ExchangeCoinResponse>> getCoinCenterInfo();

    /**
     * The bbl center reply is typed as BlastPearResponse.
     */
    @h(a = "v2/account/bbl/center")
    Observable<ISResponse<BlastPearResponse>> getBlastPearInfo();

    /**
     * Returns the info for exchanging ad-free coupons. consumeAdCoupon below uses the same
     * v2/account/ad/coupon prefix.
     */
    @h(a = "v2/account/ad/coupon/center")
    Observable<ISResponse<ExchangeAdFreeTicketResponse>> getAdFreeTicketExchangeInfo();

    /**
     * Takes no arguments, and the reply carries a CouponsModel.
     */
    @com.bytedance.retrofit2.c.u(a = "v2/account/ad/coupon/consume")
    Observable<ISResponse<CouponsModel>> consumeAdCoupon();

    /**
     * This shares the path v2/task/reward with receiveTaskAward. It sends a single long as
     * task_ids, and the reply has no payload type.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/task/reward")
    Observable<BaseResponseModel> drawReward(@e(a = "task_ids") long task_ids);

    /**
     * Here task_ids is a String, so one request can carry whatever id text the caller builds. The
     * reply is typed ReceiveAwardResponse.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/task/reward")
    Observable<ISResponse<ReceiveAwardResponse>> receiveTaskAward(@e(a = "task_ids") String task_ids);

    /**
     * The image value sent is the String parameter named url.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/metadata/avatar")
    Observable<BaseResponseModel> updateUserAvatar(@e(a = "image") String url);

    /**
     * Each profile field under v2/account/metadata has its own call, sending one String under that
     * field's name.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/metadata/gender")
    Observable<BaseResponseModel> updateUserGender(@e(a = "gender") String gender);

    /**
     * nickname is sent as given, with no checks in this interface.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/metadata/nickname")
    Observable<BaseResponseModel> updateUserNickname(@e(a = "nickname") String nickname);

    /**
     * birthday is a String, so the date format is whatever text the caller passes.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/metadata/birthday")
    Observable<BaseResponseModel> updateUserBirthday(@e(a = "birthday") String birthday);

    /**
     * signature is the last of the single-field metadata updates, and its reply has no payload
     * type.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/metadata/signature")
    Observable<BaseResponseModel> updateUserSignature(@e(a = "signature") String signature);

    /**
     * The reply type matches getRecommendFictions, which reads
     * v2/fictions/{fiction_id}/recommendations instead.
     */
    @h(a = "v2/momoyu/recommendation/{fiction_id}")
    Observable<ISResponse<RecommendationFictionResponse>> getMMYRecommendFictions(@x(a = "fiction_id") long fictionId);

    /**
     * The id goes in the path and operation as a named value. The payload is typed Object, so
     * callers get no typed fields back.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/fictions/{fiction_id}/like")
    Observable<ISResponse<Object>> fictionLike(@x(a = "fiction_id") long fictionId, @e(a = "operation") String operation);

    /**
     * Uses the same RecommendationFictionResponse reply as getMMYRecommendFictions and
     * getRecommendFictionsByCategory.
     */
    @h(a = "v2/fictions/{fiction_id}/recommendations")
    Observable<ISResponse<RecommendationFictionResponse>> getRecommendFictions(@x(a = "fiction_id") long fictionId);

    /**
     * Selects recommendations by a category String rather than by a fiction id.
     */
    @h(a = "v2/fiction/recommendations")
    Observable<ISResponse<RecommendationFictionResponse>> getRecommendFictionsByCategory(@z(a = "category") String category);

    /**
     * The reply is a List of DeathEndNode placed directly inside ISResponse.
     */
    @h(a = "v2/fictions/{fiction_id}/death/endings")
    Observable<ISResponse<List<DeathEndNode>>> getDeathEndNodes(@x(a = "fiction_id") long fictionId);

    /**
     * The fiction id goes in the path, and the reply is a FictionState.
     */
    @h(a = "v2/fictions/{fiction_id}/user/state")
    Observable<ISResponse<FictionState>> getFictionState(@x(a = "fiction_id") long fictionId);

    /**
     * The path has no v2/ prefix, and the id is sent as fiction_id rather than in the path.
     */
    @h(a = "account/favored")
    Observable<ISResponse<UserBookShelfStatus>> getUserBookShelfStatus(@z(a = "fiction_id") long fictionId);

    /**
     * Four calls share the path shelf: this add, getBookShelf, and the two removals, which carry a
     * different annotation. This one sends fiction_id as a long.
     */
    @com.bytedance.retrofit2.c.u(a = "shelf")
    @g
    Observable<BaseResponseModel> addToBookShelf(@e(a = "fiction_id") long fictionId);

    /**
     * The reply is a List of Fiction, and filter is passed as given.
     */
    @h(a = "shelf")
    Observable<ISResponse<List<Fiction>>> getBookShelf(@z(a = "filter") String filter);

    /**
     * A single removal sends fiction_id as a long.
     */
    @com.bytedance.retrofit2.c.c_2(a = "shelf")
    Observable<BaseResponseModel> removeFromBookShelf(@z(a = "fiction_id") long fictionId);

    /**
     * The batch removal sends the same name fiction_id, but as a String, so several ids must be
     * packed into one text by the caller. No separator is fixed here.
     */
    @com.bytedance.retrofit2.c.c_2(a = "shelf")
    Observable<BaseResponseModel> removeFromBookShelfBatch(@z(a = "fiction_id") String fictionId);

    /**
     * Java names differ from the sent names: played_second goes out as play_time,
     * played_word_count as play_word, report_timestamp as timestamp and report_key as signature.
     * passport_id, fiction_id and game_time are sent under their own names. The longs are
     * positional, so swapping played_second and game_time still compiles.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/play/record")
    Observable<BaseResponseModel> updatePlayRecord(@e(a = "passport_id") long passport_id,
                                          @e(a = "fiction_id") long fictionId,
                                          @e(a = "play_time") long played_second,
                                          @e(a = "game_time") long game_time,
                                          @e(a = "play_word") int played_word_count, @e(a = "timestamp") long report_timestamp, @e(a = "signature") String report_key);

    /**
     * playCount carries a count, not the word total that updatePlayRecord sends as play_word.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/play/record")
    Observable<BaseResponseModel> updatePlayCount(@e(a = "passport_id") long passport_id,
                                         @e(a = "fiction_id") long fictionId,
                                         @e(a = "play_count") int playCount);

    /**
     * nodeId fills {node_id}, and nothing else is sent.
     */
    @com.bytedance.retrofit2.c.t(a = "v2/account/achieve/plot/node/{node_id}")
    Observable<BaseResponseModel> lightPlotNode(@x(a = "node_id") long nodeId);

    /**
     * id fills {id} under the plot nodes root path.
     */
    @h(a = "v2/plot/nodes/root/{id}")
    Observable<ISResponse<PlotNodesModel>> getChapterNodes(@x(a = "id") long id);

    /**
     * Every plot node of a fiction comes back in one reply, with no paging.
     */
    @h(a = "v2/fictions/{fiction_id}/plot/nodes")
    Observable<ISResponse<AllPlotNodesResponseModel>> getAllPlotNodes(@x(a = "fiction_id") long fictionId);

    /**
     * The parameter experienceFictionId fills {id}.
     */
    @h(a = "v2/plot/nodes/fiction/{id}")
    Observable<ISResponse<FictionChaptersModel>> getFictionChapters(@x(a = "id") long experienceFictionId);

    /**
     * The archive comes back as a plain String payload. saveVideoArchive sends such a String as
     * content to the same path.
     */
    @h(a = "v2/video/cloud/archive")
    Observable<ISResponse<String>> getVideoArchive(@z(a = "fiction_id") long fiction_id);

    /**
     * fiction_id and content go to the same path that getVideoArchive reads.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/video/cloud/archive")
    Observable<BaseResponseModel> saveVideoArchive(@e(a = "fiction_id") long fiction_id, @e(a = "content") String content);

    /**
     * count is an int, and the reply payload is typed Object.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/fictions/{fiction_id}/reward")
    Observable<ISResponse<Object>> fictionReward(@x(a = "fiction_id") long fiction_id, @e(a = "count") int count);

    /**
     * The reply is a List of CreatorFiction, with no paging.
     */
    @h(a = "v2/creator/fictions")
    Observable<ISResponse<List<CreatorFiction>>> getCreatorFictions();

    /**
     * getCreatorCenterMMY below returns the same CreatorCenterResponse type from another path.
     */
    @h(a = "v2/creator/center")
    Observable<ISResponse<CreatorCenterResponse>> getCreatorCenter();

    /**
     * This shares its reply type with getCreatorCenter, but reads the momoyu path.
     */
    @h(a = "v2/momoyu/creator")
    Observable<ISResponse<CreatorCenterResponse>> getCreatorCenterMMY();

    /**
     * sourceFictionId goes out as source_fiction_id.
     */
    @h(a = "v2/creator/fiction/release/record")
    Observable<ISResponse<FictionVersionRecordModel>> getFictionVersionRecord(@z(a = "source_fiction_id") long sourceFictionId);

    /**
     * The case tabs are read from the prototypes rankings path.
     */
    @h(a = "v2/creator/prototypes/rankings")
    Observable<ISResponse<CaseTagModel>> getCaseTabs();

    /**
     * tab_id fills {tab_id}, and the reply is a CollegeEventModel.
     */
    @h(a = "v2/creator/college/tabs/{tab_id}")
    Observable<ISResponse<CollegeEventModel>> getCollegeTabContent(@x(a = "tab_id") long tab_id);

    /**
     * Returns a List of Tag with no arguments.
     */
    @h(a = "v2/creator/college/tabs")
    Observable<ISResponse<List<Tag>>> getCollegeTabs();

    /**
     * The home circle tabs are read with no arguments.
     */
    @h(a = "v2/community/circles")
    Observable<ISResponse<CircleTabResponse>> getHomeCircleTab();

    /**
     * The preference is sent as category under v2/account/preference.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/preference/category")
    Observable<BaseResponseModel> setCategory(@e(a = "category") String category);

    @g
    @com.bytedance.retrofit2.c.u(a = "account/preference/audience")
    @Deprecated
    Observable<BaseResponseModel> setAudience(@e(a = "audience") String category);

    /**
     * Five booleans are sent by position. For example, setPrivacySetting(true, false, true, true,
     * false) sends show_follows=true, show_fans=false, show_creations=true, show_shelf=true and
     * show_post=false.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/privacy/settings")
    Observable<BaseResponseModel> setPrivacySetting(@e(a = "show_follows") boolean showFollow, @e(a = "show_fans") boolean showFans,
                                           @e(a = "show_creations") boolean showCreation, @e(a = "show_shelf") boolean showShelf,
                                           @e(a = "show_post") boolean showPost);

    /**
     * need goes out as receive_update_notice.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/account/notice/settings")
    Observable<BaseResponseModel> setUpdateNotice(@e(a = "receive_update_notice") boolean need);

    /**
     * Takes the whole event list as one argument instead of named values. The fields sent depend
     * on EventReporter.FictionEvent, not on this interface.
     */
    @com.bytedance.retrofit2.c.u(a = "v2/account/fiction/show/record")
    Observable<BaseResponseModel> reportEvents(@com.bytedance.retrofit2.c.b_2 List<EventReporter.FictionEvent> eventModels);

    /**
     * item is a String naming the product to exchange.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/prop/exchange")
    Observable<BaseResponseModel> exchangeProduct(@e(a = "item") String item);

    /**
     * No arguments are needed, and the reply is an UploadTokenModel.
     */
    @h(a = "v2/image/upload/auth")
    Observable<ISResponse<UploadTokenModel>> fetchUploadToken();

    /**
     * Takes a ready okhttp3 RequestBody, so the caller builds both the content and its media type.
     */
    @com.bytedance.retrofit2.c.u(a = "v2/account/message/read")
    Observable<BaseResponseModel> putUserReadMessages(@com.bytedance.retrofit2.c.b_2 RequestBody requestBody);

    /**
     * The request carries last_message_id plus page and page_size. type goes out as message_type.
     */
    @h(a = "v2/account/message")
    Observable<ISResponse<MessageModel>> getUserRelateMessage(@z(a = "last_message_id") long last_message_id, @z(a = "page") int page, @z(a = "page_size") int pageSize, @z(a = "message_type") String type);

    /**
     * The parameter circle fills {circle_id}. tab_id, sort and paging go out as named values.
     */
    @h(a = "v2/community/circles/{circle_id}")
    Observable<ISResponse<CircleDetailResponse>> getCircleDetail(@x(a = "circle_id") long circle,
                                                        @z(a = "tab_id") long tabId,
                                                        @z(a = "sort") String sortType,
                                                        @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * This sends the same request as followCircle below: the circle id in the path and type as
     * operation.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/community/circles/{circle_id}/follow")
    Observable<ISResponse<Object>> followOrUnfollowCircle(@x(a = "circle_id") long circleId, @e(a = "operation") String type);

    /**
     * The path, names and types are identical to followOrUnfollowCircle.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/community/circles/{circle_id}/follow")
    Observable<ISResponse<Object>> followCircle(@x(a = "circle_id") long circleId, @e(a = "operation") String type);

    /**
     * The followed-circle feed is read in pages.
     */
    @h(a = "v2/community/attention")
    Observable<ISResponse<CircleFollowModel>> communityAttention(@z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * The whole post is passed as a RequestBody, and the reply is a PostEntity.
     */
    @com.bytedance.retrofit2.c.t(a = "v2/community/post")
    Observable<ISResponse<PostEntity>> post(@com.bytedance.retrofit2.c.b_2 RequestBody requestBody);

    /**
     * filterText goes out as content_for_match and content as barrage. Both are Strings, so their
     * order must be kept.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/fiction/barrages")
    Observable<ISResponse<PostDanmaModel>> postDanmaItem(@e(a = "fiction_id") long fictionId,
                                                @e(a = "content_for_match") String filterText, @e(a = "barrage") String content);

    /**
     * danmaId fills {id}, and operation is sent by name.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/fiction/barrages/{id}")
    Observable<BaseResponseModel> operateDanma(@x(a = "id") long danmaId,
                                      @e(a = "operation") String operation);

    /**
     * danmaId fills {id}. This is the same path operateDanma uses, under a different annotation.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/fiction/barrages/{id}")
    Observable<BaseResponseModel> deleteDanmaItem(@x(a = "id") long danmaId);

    /**
     * The value must be an edge id.
     */
    @h(a = "v2/edges/{edge_id}/plot")
    Observable<ISResponse<InteractiveVideoPlotResponse>> getNodePlot(@x(a = "edge_id") long edgeId);

    /**
     * The video id goes in the path, and the reply is a VideoBarragesResponse.
     */
    @h(a = "v2/videos/{video_id}/barrages")
    Observable<ISResponse<VideoBarragesResponse>> getVideoBarrages(@x(a = "video_id") long videoId);

    /**
     * fictionId and videoId are adjacent longs, so a swap compiles. sendTime goes out as
     * send_time.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/video/barrages")
    Observable<ISResponse<PostDanmaModel>> sendVideoBarrage(@e(a = "fiction_id") long fictionId, @e(a = "video_id") long videoId,
                                                   @e(a = "barrage") String content, @e(a = "send_time") long sendTime);

    /**
     * The order is unixTime, lastRootCommentId, page, pageSize, sortWay. getFictionCommentList
     * puts unix_time last, so the two calls do not line up positionally.
     */
    @h(a = "v2/community/posts/{post_id}")
    Observable<ISResponse<PostDetailModel>> getPostData(@x(a = "post_id") long postId,
                                               @z(a = "unix_time") long unixTime,
                                               @z(a = "last_root_comment_id") long lastRootCommentId,
                                               @z(a = "page") int page, @z(a = "page_size") int pageSize,
                                               @z(a = "order") String sortWay);

    /**
     * The post id goes in the path and operation as a named value.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/community/posts/{post_id}/like")
    Observable<ISResponse<Object>> likePost(@x(a = "post_id") long postId, @e(a = "operation") String operation);

    /**
     * commentId goes out as post_comment_id.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/community/post/comment/operate")
    Observable<ISResponse<Object>> operatePostComment(@e(a = "post_comment_id") long commentId, @e(a = "operation") String operation);

    /**
     * The reply payload is typed Object.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/community/posts/{post_id}")
    Observable<ISResponse<Object>> deletePost(@x(a = "post_id") long postId);

    /**
     * categoryId is a String, sent as category_id.
     */
    @h(a = "v2/community/category/circles")
    Observable<ISResponse<CircleCategoriesResponse>> getCategoryCircles(@z(a = "category_id") String categoryId,
                                                               @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * sort and tab are adjacent Strings, so a swap compiles.
     */
    @h(a = "v2/community/square")
    Observable<ISResponse<SquareResponse>> getSquareHome(@z(a = "sort") String sort,
                                                @z(a = "tab") String tab, @z(a = "page") int page, @z(a = "page_size") int pageSize);


    /**
     * id fills {id} under v2/accounts, the same prefix getAuthorFictions uses with {user_id}.
     */
    @h(a = "v2/accounts/{id}/posts")
    Observable<ISResponse<ProfilePostResponse>> getUserPostList(@x(a = "id") Long id,
                                                       @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * repliedCommentId and content are sent, and the reply is a PostCommentModel.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/community/post/comment/reply")
    Observable<ISResponse<PostCommentModel>> replyPostComment(@e(a = "replied_comment_id") long repliedCommentId, @e(a = "content") String content);

    /**
     * postRootComment returns the same PostCommentModel type as replyPostComment.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/community/post/comment/root")
    Observable<ISResponse<PostCommentModel>> postRootComment(@e(a = "post_id") long postId, @e(a = "content") String content);

    /**
     * The partial input goes out as text, as in getSuggestKeyWords.
     */
    @h(a = "v2/community/search/circle/predict")
    Observable<ISResponse<CircleSearchSuggestModel>> getCircleSuggestKeyWords(@z(a = "text") String text);


    /**
     * The query goes out as text with page and page_size.
     */
    @h(a = "v2/community/search/circle")
    Observable<ISResponse<CircleSearchResultModel>> getCircleSearchResult(@z(a = "text") String text, @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * This mirrors getRootCommentDetail for post comments, sending comment_id, target_comment_id
     * and paging.
     */
    @h(a = "v2/community/post/comment/root")
    Observable<ISResponse<CommentsBean>> getRootComment(@z(a = "comment_id") long commentId,
                                               @z(a = "target_comment_id") long targetCommentId,
                                               @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * The comment id fills {id}, and the reply payload is typed Object.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/community/post/comment/{id}")
    Observable<ISResponse<Object>> deletePostComment(@x(a = "id") long id);

    /**
     * The read task is fetched with no arguments.
     */
    @h(a = "v2/task/play")
    Observable<ISResponse<ReadTaskModel>> getReadTask();

    /**
     * Sends no values to v2/task/sign_in, the same path getSignInTaskInfo reads.
     */
    @com.bytedance.retrofit2.c.t(a = "v2/task/sign_in")
    Observable<ISResponse<ReceiveAwardResponse>> doSignIn();

    /**
     * Four Strings are sent in this order: item_type, item_id, expose_type, opinion. itemId is a
     * String although most ids here are long.
     */
    @g
    @com.bytedance.retrofit2.c.t(a = "v2/platform/content/expose")
    Observable<ISResponse<Object>> report(@e(a = "item_type") String type, @e(a = "item_id") String itemId,
                                 @e(a = "expose_type") String exposeType,
                                 @e(a = "opinion") String opinion);

    /**
     * followUser uses the placeholder {id}, and unfollowUser uses {target_passport_id}. Each
     * matches its own parameter.
     */
    @com.bytedance.retrofit2.c.t(a = "v2/account/follow/{id}")
    Observable<BaseResponseModel> followUser(@x(a = "id") long userId);

    /**
     * passport_id fills {target_passport_id}, and nothing else is sent.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/account/follow/{target_passport_id}")
    Observable<BaseResponseModel> unfollowUser(@x(a = "target_passport_id") long passport_id);

    /**
     * Sends target_passport_id and last_follow_rec_id with page and page_size.
     */
    @h(a = "v2/account/follow/list")
    Observable<ISResponse<FansModel>> getCurUserFollowList(@z(a = "target_passport_id") long targetUserId,
                                                  @z(a = "last_follow_rec_id") long last_follow_id,
                                                  @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * last_fans_id also goes out as last_follow_rec_id, the same name the follow list uses.
     */
    @h(a = "v2/account/fans/list")
    Observable<ISResponse<FansModel>> getCurUserFansList(@z(a = "target_passport_id") long targetUserId,
                                                @z(a = "last_follow_rec_id") long last_fans_id,
                                                @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * The String fictionIds fills {ids}, so a multi-id value ends up inside the path itself.
     */
    @h(a = "v2/game/batch/{ids}")
    Observable<ISResponse<DownloadModel>> getLatestGames(@x(a = "ids") String fictionIds);


    /**
     * The fiction id goes in the path, and nothing else is sent.
     */
    @com.bytedance.retrofit2.c.u(a = "v2/game/download/record/{fiction_id}")
    Observable<BaseResponseModel> recordDownload(@x(a = "fiction_id") long fictionId);

    /**
     * roleId is sent as role_id.
     */
    @g
    @com.bytedance.retrofit2.c.u(a = "v2/role/favorite")
    Observable<BaseResponseModel> likeRole(@e(a = "role_id") long roleId);

    /**
     * As in likeRole, roleId goes out as role_id.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/role/favorite")
    Observable<BaseResponseModel> unlikeRole(@z(a = "role_id") long roleId);

    /**
     * This call and unsubscribeFiction share one path and differ only by annotation.
     */
    @com.bytedance.retrofit2.c.t(a = "v2/fictions/{fiction_id}/subscribe")
    Observable<BaseResponseModel> subscribeFiction(@x(a = "fiction_id") long fictionId);

    /**
     * fictionId fills {fiction_id}, and the reply has no payload type.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/fictions/{fiction_id}/subscribe")
    Observable<BaseResponseModel> unsubscribeFiction(@x(a = "fiction_id") long fictionId);

    /**
     * This shares v2/account/play/record with updatePlayRecord and updatePlayCount, but carries a
     * different annotation. It sends fictionIds as the String fictions.
     */
    @com.bytedance.retrofit2.c.c_2(a = "v2/account/play/record")
    Observable<BaseResponseModel> deleteHistoryPlayRecords(@z(a = "fictions") String fictionIds);

    /**
     * Returns CertificationModel, the same type adultCert returns.
     */
    @h(a = "v2/account/anti-addiction/assessment")
    Observable<ISResponse<CertificationModel>> getIfIsAdult();
}

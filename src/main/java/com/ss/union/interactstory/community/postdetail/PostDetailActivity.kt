/*
 * Hosts the post detail screen: the starters put post id, source and an optional to_comment flag
 * in the intent, and onCreate reads them back, adds a PostDetailFragment built from them and
 * reports a page-show event. Keyboard visibility is pushed into two activity-scoped view models,
 * and community delete events for this post trigger a reload.
 */
package com.ss.union.interactstory.community.postdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelLazy
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.databinding.PostDetailBinding
import com.ss.union.interactstory.widget.keyboard.AbsKeyboardActivity

class PostDetailActivity : AbsKeyboardActivity() {

    companion object {
        const val TAG = "PostDetailActivity"

        /**
         * Leaves out to_comment, so loadIntentArgs falls back to false for it.
         */
        @JvmStatic
        fun startPostDetailActivity(
            context: Context,
            postId: Long,
            source: String,
        ) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra("post_id", postId)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

        /**
         * Same extras as startPostDetailActivity plus to_comment set to true, which initView
         * passes to PostDetailFragment.newInstance.
         */
        @JvmStatic
        fun startPostDetailToTabActivity(
            context: Context,
            postId: Long,
            source: String,
        ) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra("post_id", postId)
            intent.putExtra("to_comment", true)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

    }

    lateinit var mBinding: PostDetailBinding
    var mPostId: Long = 0L
    var mIsNeedToComment = false
    /**
     * Scoped to this activity's viewModelStore, so every read of mViewModel returns the same
     * instance, created on first access.
     */
    private val mViewModelLazy = ViewModelLazy(
        PostDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    val mViewModel: PostDetailViewModel by mViewModelLazy

    private val mReplyViewModelLazy = ViewModelLazy(
        PostAllReplyViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    val mReplyViewModel: PostAllReplyViewModel by mReplyViewModelLazy


    override fun onCreate(savedInstanceState: Bundle?) {
        // getContentView reads the lateinit mBinding, so inflating before super.onCreate keeps a
        // call to it from the base class during onCreate from failing.
        mBinding = PostDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // This must run before initView and trackPageShow, since both read mPostId and the source.
        loadIntentArgs()
        initView()
        trackPageShow(
            mViewModel.query,
            mPostId,
        )
    }

    override fun initView() {
        val manager = supportFragmentManager
        val tag = "PostDetailFragment"
        // After recreation the fragment manager restores the fragment under this tag, so this
        // check stops a second copy being added.
        if (manager.findFragmentByTag(tag) as PostDetailFragment? == null) {
            manager
                .beginTransaction()
                .add(
                    R.id.is_fragment_rv,
                    PostDetailFragment.newInstance(mPostId, mIsNeedToComment, mViewModel.query),
                    tag,
                )
                .commit()
        }
        setKeyboardStateListener(object : AbsKeyboardActivity.KeyboardStateListener {
            override fun onSoftKeyboardStateChanged(isShowKeyboard: Boolean) {
                // replyPosted is nullable and the safe call skips it when null, while replySent is
                // always written.
                mViewModel.replyPosted?.value = isShowKeyboard
                mReplyViewModel.replySent.value = isShowKeyboard
            }

            override fun onPanelStateChanged(isShowPanel: Boolean) {
            }
        })

    }

    private fun loadIntentArgs() {
        val intent = intent
        // Missing extras fall back to post id 0, to_comment false and an empty source.
        mPostId = IntentParams.getLongParam(intent, "post_id", 0L)
        mIsNeedToComment = IntentParams.getBooleanParam(intent, "to_comment", false)
        mViewModel.query = IntentParams.getStringParam(intent, "source", "")

        CommunityEvent.getDeleteStream().subscribe {
            // Delete events for any other targetId are ignored.
            if (it.targetId == mPostId) {
                //刷新帖子内容
                mViewModel.loadPostDetail(mPostId, 1, true, 1)
            }
        }.let { addAutoDisposable(it) }
    }

    override fun getContentView() = mBinding.root

    override fun getInputEditText(): EditText? {
        return null
    }
}

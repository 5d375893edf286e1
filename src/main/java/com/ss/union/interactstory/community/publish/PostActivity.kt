/*
 * Hosts the post-publishing screen: either companion starter opens it for a result with
 * REQUEST_CODE, optionally passing a circle under the "circle" extra, and onCreate hands that
 * circle to a PostFragment placed over the content view.
 */
package com.ss.union.interactstory.community.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ss.union.base.BaseActivity
import com.ss.union.base.BaseFragment
import com.ss.union.model.community.CircleEntity

class PostActivity : BaseActivity() {
  var mFragment: PostFragment? = null
  var mCircle: CircleEntity? = null

  private val fragmentTag = "PostFragment"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    mCircle = intent?.getParcelableExtra("circle")
    val fragmentManager = supportFragmentManager
    // Looking the fragment up by tag first reuses an instance the fragment manager restored after
    // recreation; only when none is found is a new one built from the circle.
    mFragment = fragmentManager.findFragmentByTag(fragmentTag) as PostFragment?
    if (mFragment == null) {
      mFragment = PostFragment.newInstance(mCircle)
    }
    fragmentManager.beginTransaction()
      .replace(android.R.id.content, mFragment!!, fragmentTag)
      .commit()
  }

  /**
   * super is not called, so the activity closes only when the fragment finishes it.
   */
  override fun onBackPressed() {
    mFragment?.onBackPressed()
  }

  companion object {
    const val POST_ENTITY = "POST_ENTITY"
    const val REQUEST_CODE = 133
    const val TAG = "PostActivity"

    @JvmStatic
    fun startPostActivityForResult(activity: Activity, entity: CircleEntity?) {
      val intent = Intent(activity, PostActivity::class.java)
      if (entity != null) {
        intent.putExtra("circle", entity)
      }
      activity.startActivityForResult(intent, REQUEST_CODE)
    }

    @JvmStatic
    fun startPostActivityForResult(fragment: BaseFragment, entity: CircleEntity?) {
      val intent = Intent(fragment.context, PostActivity::class.java)
      if (entity != null) {
        intent.putExtra("circle", entity)
      }
      fragment.startActivityForResult(intent, REQUEST_CODE)
    }
  }
}

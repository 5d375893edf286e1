/*
 * Shows a story-intro guide dialog for a fiction passed in the launching intent, picking the full
 * or half-screen version from the intent URI's path. onCreate checks the path and the
 * "param_fiction" extra, then showGuide closes other instances of this activity and builds the
 * chosen dialog. Both dialogs report a show event and their confirm and back clicks through
 * EventUtils. They also finish this activity when dismissed or cancelled, so the activity lives
 * only as long as its dialog.
 */
package com.ss.union.interactstory.push

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.FictionIntroDialog
import com.ss.union.interactstory.utils.ISChannelDialog
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.FictionDetail
import com.ss.union.model.core.Fiction

class PushGuideDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val path = uri?.path
        // A launch without data gives a null uri and so a null path, which this check also
        // catches.
        if (TextUtils.isEmpty(path)) {
            finish()
            return
        }

        val fiction = intent.getParcelableExtra<FictionDetail?>("param_fiction")
        if (fiction == null) {
            finish()
            return
        }
        // The !! cannot throw because a null uri gives an empty path and returns above; a missing
        // is_source becomes an empty string.
        val source = uri!!.getQueryParameter("is_source") ?: ""

        // The path of //dialog/story_intro[_half] (the host is "dialog").
        when (path) {
            "/story_intro" -> {
                showStoryIntro(fiction, source)
            }
            "/story_intro_half" -> {
                showStoryIntroHalf(fiction, source)
            }
            else -> {
                finish()
            }
        }
    }

    private fun showStoryIntro(fiction: FictionDetail, source: String) {
        showGuide(fiction, "normal", source)
    }

    private fun showStoryIntroHalf(fiction: FictionDetail, source: String) {
        showGuide(fiction, "halfscr", source)
    }

    /**
     * The two callers only pass "normal" or "halfscr", so exactly one branch of the final when
     * always runs.
     */
    private fun showGuide(fiction: Fiction, layoutType: String, source: String) {
        // finish every open instance of this activity, this one included unless it hosts the
        // half-screen dialog (the normal dialog is built on the tracker's current activity)
        val activitiesToClose =
            ActivityTracker.getInstance().getActivities().filter { it.javaClass == PushGuideDialogActivity::class.java && (it !== this || layoutType != "halfscr") }
        for (act in activitiesToClose) {
            act.finish()
        }
        when (layoutType) {
            "halfscr" -> showHalfScreenDialog(fiction, source)
            "normal" -> showNormalDialog(fiction, source)
        }
    }

    private fun showHalfScreenDialog(fiction: Fiction, source: String) {
        // This activity hosts the half-screen dialog, which is why showGuide keeps it alive in
        // that case.
        val dialog = FictionIntroDialog(this, fiction)
        dialog.setNegativeListener(BackClickListener(fiction))
        dialog.setPositiveListener(View.OnClickListener {
            EventUtils.reportPopStoryGuideClick(fiction.id.toString(),"confirm", "halfscr")
            // Confirm opens the fiction with the fixed tag "from_dy_buy" alongside the source
            // taken from the URI.
            ISUtils.openFictionFromSource(this, fiction, source, "from_dy_buy")
        })
        dialog.setOnCancelListener {
            finish()
        }
        dialog.setOnDismissListener {
            finish()
        }
        dialog.show()
        EventUtils.reportPopStoryGuideShow(fiction.id.toString(), "halfscr", source)
    }

    private fun showNormalDialog(fiction: Fiction, source: String) {
        // Built on ActivityTracker's current activity, while `this` has already been finished by
        // showGuide; `this` still supplies resources and the context for opening the fiction.
        ISChannelDialog
            .create(ActivityTracker.getInstance().currentActivity)
            .setName(String.format(resources.getString(R.string.is_channel_dialog_fiction_name), fiction.name))
            .setDesc(fiction.intro)
            .setArcImageUrl(fiction.pic)
            .setArcOffset(0)
            .setCloseListener(NormalBackClickListener(fiction))
            .setConfirmButton(resources.getString(R.string.is_detail_start_read),
                View.OnClickListener {
                    EventUtils.reportPopStoryGuideClick(fiction.id.toString(),"confirm", "normal")
                    ISUtils.openFictionFromSource(this, fiction, source, "from_dy_buy")
                })
            .apply {
                // The dialog is made non-cancelable before it is shown, so leaving it depends on
                // its close and confirm buttons.
                setCancelable(false)
                setOnCancelListener {
                    finish()
                }
                setOnDismissListener {
                    finish()
                }
            }.show()
        EventUtils.reportPopStoryGuideShow(fiction.id.toString(),"normal", source)

    }

    /**
     * Only reports the back click with the "halfscr" label; it neither dismisses the dialog nor
     * finishes the activity itself.
     */
    class BackClickListener(private val fiction: Fiction) : View.OnClickListener {
        override fun onClick(v: View?) {
            EventUtils.reportPopStoryGuideClick(fiction.id.toString(),"back", "halfscr")
        }
    }

    /**
     * Same as BackClickListener but labelled "normal".
     */
    class NormalBackClickListener(private val fiction: Fiction) : View.OnClickListener {
        override fun onClick(v: View?) {
            EventUtils.reportPopStoryGuideClick(fiction.id.toString(),"back", "normal")
        }
    }

    /**
     * Back presses are ignored, so the activity closes only through its dialog's dismiss or cancel
     * listeners.
     */
    override fun onBackPressed() {}
}

/*
 * Base for dialog-styled activities that show a fiction's name and icon along with close and
 * confirm buttons. start sends the Fiction as the extra_download_info extra. onCreate inflates the
 * shared layout, routes both buttons through onViewClicked, reads the extra back into fiction and
 * fills in the name and icon. It calls setupViews only after all of that, so subclasses can rely
 * on the views and fiction already being set. Clicks go to the abstract onConfirmClick or
 * onCloseClick, depending on the view id.
 */
package com.ss.union.interactstory.ui.dialog

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.union.interactstory.R
import com.ss.union.base.BaseActivity
import com.bumptech.glide.Glide
import com.ss.union.model.core.Fiction
import com.ss.union.interactstory.ui.NiceImageView

abstract class AbsCustomDialogActivity : BaseActivity() {

    protected lateinit var dialogIvGameIcon: NiceImageView
    private lateinit var dialogTvGameName: TextView
    var fiction: Fiction? = null

    companion object {
        fun start(context: Context, clazz: Class<*>, data: Fiction?) {
            val intent = Intent(context, clazz)
            intent.putExtra("extra_download_info", data)
            // An application context has no task to start into, so the new-task flag is needed or
            // startActivity throws.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.is_dialog_custom_activity)
        val title = findViewById<TextView>(R.id.dialog_tv_title)
        this.dialogIvGameIcon = findViewById<NiceImageView>(R.id.is_game_dialog_iv_game_icon)!!
        this.dialogTvGameName = findViewById<TextView>(R.id.is_game_dialog_tv_game_name)!!
        val confirm = findViewById<TextView>(R.id.is_game_open)
        val frameLayout = findViewById<ConstraintLayout>(R.id.cl_main)
        findViewById<View>(R.id.is_game_dialog_iv_close)!!.setOnClickListener {  this.onViewClicked(
            it
        ) }
        findViewById<View>(R.id.is_game_open)!!.setOnClickListener {
            this.onViewClicked(
                it
            )
        }
        // This is null when the activity was started without the extra, and the name and icon then
        // keep their layout defaults.
        fiction = intent.getParcelableExtra("extra_download_info")

        fiction?.let {data ->
            this.dialogTvGameName.text = data.name

            val imgUrl = data.pic
            // The default book image is shown while the image loads and also when the load fails.
            Glide.with(this).load(imgUrl)
                .placeholder(R.drawable.is_main_top_book_img_default)
                .error(R.drawable.is_main_top_book_img_default)
                .into(dialogIvGameIcon)
        }

        setupViews()
    }

    override fun onPause() {
        super.onPause()
        // Applies the fade transition whenever the activity leaves the foreground.
        overridePendingTransition(
            R.anim.fragment_fade_enter,
            R.anim.fragment_fade_exit
        )
    }

    abstract fun setupViews()

    abstract fun onCloseClick()

    abstract fun onConfirmClick(v: View)

    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.is_game_open -> {
                onConfirmClick(v)
            }

            R.id.is_game_dialog_iv_close -> {
                onCloseClick()
            }
        }
    }
}

/*
 * Plays one video full-screen from a list of paths, drawing it on a SurfaceView inside a
 * DialogFragment. onViewCreated first creates the loading dialog. It then wires the surface and
 * player callbacks in initPlayer, and only after that passes the path to the player in openVideo,
 * so the listeners are in place before the player can report back. The loading dialog shown in
 * openVideo closes when the player reports prepared or an error. onDestroy cancels the dialog
 * again and stops the player. imageList has to be filled before the view is created, because it is
 * read only once there.
 */
package com.lanrotro.wallpapermodule.core.videoDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.media.MediaPlayer
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsanor.commonmodule.dialog.photo.PhotoAdapter
import com.norsanor.commonmodule.util.mediaplayer.JsMediaPlayer
import com.norsanor.commonmodule.util.mediaplayer.OnPlayerCallback
import com.gyf.immersionbar.ImmersionBar
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.wallpapermodule.R

class VideoDialog : DialogFragment() {

    private var mTextureView: SurfaceView? = null
    /**
     * Assigned in initPlayer, so it can be used only after onViewCreated has run.
     */
    private lateinit var mMediaPlayer: JsMediaPlayer

    /**
     * Only index 0 is ever read, in openVideo. An empty list sets no path at all.
     */
    var imageList: MutableList<String> = arrayListOf()
    var currentPosition = 0

    var onImageListener: OnImageListener? = null

    /**
     * Stays null when the fragment has no dialog; every use goes through a safe call, so a null
     * here is tolerated.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme is set in onCreate because setStyle must run before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        // LoadingDialog is built from the dialog's context, which exists only when this fragment
        // is shown as a dialog.
        if (dialog != null) {
            loadingDialog = LoadingDialog(dialog!!.context)
        }
        mTextureView = view.findViewById(R.id.textureView)
        // initPlayer must come before openVideo. It creates mMediaPlayer, and it registers the
        // prepared and error listener that closes the loading dialog.
        initPlayer()
        openVideo()
    }


    private fun initPlayer() {
        mMediaPlayer = JsMediaPlayer()
        // The surface may appear after the path has already been set, so the holder is handed to
        // the player whenever surfaceCreated fires.
        mTextureView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                Log.e("surfaceCreated", "surfaceCreated: ")
                mMediaPlayer.setSurfaceHolder(holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                Log.e("surfaceChanged", "${width}-${height}")
                // Every size or format change calls restart on the player. This includes the first
                // change that follows surfaceCreated.
                mMediaPlayer.restart()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Log.e("surfaceDestroyed", "surfaceDestroyed: ")
            }

        })

        mMediaPlayer.setOnPlayerListener(object : OnPlayerCallback {
            override fun onPrepared(mp: MediaPlayer?) {
                Log.e("Player", "onPrepared: ")
                // Playback starts only once the player reports prepared, and the loading dialog is
                // closed first.
                loadingDialog?.cancel()
                mMediaPlayer.start()
            }

            override fun onCompletion(mp: MediaPlayer?) {
            }

            override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
                Log.e("onVideoSizeChanged", "${width}-${height}")
            }

            override fun onError(mp: MediaPlayer?, what: Int, extra: Int) {
                Log.e("onError", what.toString())
                // An error only closes the loading dialog; the video dialog itself stays open.
                loadingDialog?.cancel()
            }

            override fun onLoadingChanged(isShow: Boolean) {
                Log.e("isShow", isShow.toString())
            }

            override fun onStateChanged(curState: Int) {
                Log.e("onStateChanged", curState.toString())
            }

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            }

        })
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(com.lanrotro.basicmodule.R.color.transparent)
            .flymeOSStatusBarFontColor(com.lanrotro.basicmodule.R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .fullScreen(true)
            .init()
    }

    private fun getAdapter(): FragmentStateAdapter? {
        return activity?.let {
            PhotoAdapter(this, imageList, currentPosition).apply {
                setImageListener {
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    private fun openVideo() {
        loadingDialog?.show()

        // Only the first entry of the list is played
        if (imageList.isNotEmpty()) {
            mMediaPlayer.setPath(imageList[0])
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where neither onPrepared nor onError ran, so the loading dialog does not
        // outlive the fragment.
        loadingDialog?.cancel()
        mMediaPlayer.stop()
    }

    interface OnImageListener {
        fun onClick(dialog: VideoDialog, currentPosition: Int)
    }

    /**
     * Wraps a Kotlin lambda in OnImageListener so callers can pass a lambda. The listener is only
     * stored here.
     */
    fun setImageListener(l: (VideoDialog, Int) -> Unit) {
        onImageListener = object : OnImageListener {
            override fun onClick(dialog: VideoDialog, currentPosition: Int) {
                l(dialog, currentPosition)
            }
        }
    }

}

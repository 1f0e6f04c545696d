/*
 * Shows the create screen: a header adjusted for the status bar, four SVGA guide tiles that each
 * open a feature screen when tapped, and a tab pager built from the create types that the view
 * model fetches. Four near-identical helpers decode the tile animations from assets. All four
 * first rest on frame 0, then play in a chain where each player's finish callback rewinds it and
 * decodes and plays the next. The create-type request starts in initData, and its result reaches
 * the observer in initResponseListener, which hands the list to CreateTabHelper. onDestroy clears
 * all four players.
 */
package com.sw.chatgpt.core.main.create

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.tab.CreateTabHelper
import com.sw.chatgpt.core.paint.plaza.PaintPlazaActivity
import com.sw.chatgpt.core.photo_album.PaintPhotoGuideActivity
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.core.text_video.TextLiveVideoActivity
import com.sw.chatgpt.core.video.VideoTemplateActivity
import com.sw.chatgpt.databinding.FragmentCreateBinding

class CreateFragment : BaseMvvmFragment<FragmentCreateBinding, CreateViewModel>() {

    override fun initIntentData() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_create
    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(requireActivity(), binding.clTop)
        // Passing false decodes each animation and parks it on frame 0 without playing, so every
        // tile shows a still first frame until the chain reaches it.
        startGuideSvga1(false)
        startGuideSvga2(false)
        startGuideSvga3(false)
        startGuideSvga4(false)
    }

    override fun initData() {
        // Only starts the request; the answer is handled by the observer registered in
        // initResponseListener.
        viewModel.getAICreateTypes()
    }

    override fun initResume() {

    }

    override fun initListener() {
        binding.tvCreateMy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        binding.ivSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
        // Tile to screen: album opens the photo guide, paint the painting plaza, short novel the
        // text video screen, and video the template screen. Each handler only opens a screen and
        // passes no extras.
        binding.svgaCreateAiAlbum.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(PaintPhotoGuideActivity::class.java)
            }
        })

        binding.svgaCreateAiPaint.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(PaintPlazaActivity::class.java)
            }
        })

        binding.svgaCreateShortNovel.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(TextLiveVideoActivity::class.java)
            }
        })

        binding.svgaCreateAiVideo.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(VideoTemplateActivity::class.java)
            }
        })

        // The four guide animations play one after another in a loop
        binding.svgaCreateAiPaint.setCallback(object : SVGACallback {
            override fun onPause() {

            }

            // Because loops is 1, onFinished fires after a single pass. Rewinding without playing
            // leaves the first frame visible while the next tile plays. The order is paint, album,
            // video, short novel, then back to paint.
            override fun onFinished() {
                binding.svgaCreateAiPaint.stepToFrame(0, false)
                startGuideSvga2(true)
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        })

        binding.svgaCreateAiAlbum.setCallback(object : SVGACallback {
            override fun onPause() {

            }

            // Album finished, so the video tile (startGuideSvga3) plays next.
            override fun onFinished() {
                binding.svgaCreateAiAlbum.stepToFrame(0, false)
                startGuideSvga3(true)
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        })

        binding.svgaCreateAiVideo.setCallback(object : SVGACallback {
            override fun onPause() {

            }

            // Video finished, so the short novel tile (startGuideSvga4) plays next.
            override fun onFinished() {
                binding.svgaCreateAiVideo.stepToFrame(0, false)
                startGuideSvga4(true)
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        })

        binding.svgaCreateShortNovel.setCallback(object : SVGACallback {
            override fun onPause() {

            }

            // Short novel finished, which closes the cycle by replaying the painting tile.
            override fun onFinished() {
                binding.svgaCreateShortNovel.stepToFrame(0, false)
                startGuideSvga1(true)
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        })

        // Starts the cycle by decoding the painting animation again, this time with play set to
        // true. The callbacks above are already attached at this point, so its finish hands over
        // to the album tile.
        startGuideSvga1(true)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Each non-null result builds a fresh CreateTabHelper over tabLayout and viewPagerCreate.
        // A null result leaves the tabs as they are.
        viewModel.getAICreateTypeResult.observe(this, {

            if (it != null) {

                val createTabHelper = CreateTabHelper(this@CreateFragment, it)
                createTabHelper.init(binding.tabLayout, binding.viewPagerCreate)
            }

        })
    }

    /**
     * Decodes the asset again on every call, sets one loop, and steps to frame 0, playing only
     * when play is true. The isAdded check keeps requireActivity from throwing once the fragment
     * is detached, for example when a finish callback arrives late. On a decode error nothing is
     * shown and no onFinished follows, so the chain halts at this tile.
     */
    private fun startGuideSvga1(play: Boolean) {
        if (isAdded) {
            SVGAParser(requireActivity()).decodeFromAssets(
                "ai_painting_tip.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svgaCreateAiPaint.setVideoItem(videoItem)
                        binding.svgaCreateAiPaint.loops = 1
                        binding.svgaCreateAiPaint.stepToFrame(0, play)
                    }
                })
        }
    }

    /**
     * Same steps as startGuideSvga1, for the album tile; its finish callback hands over to
     * startGuideSvga3.
     */
    private fun startGuideSvga2(play: Boolean) {
        if (isAdded) {
            SVGAParser(requireActivity()).decodeFromAssets(
                "ai_photo.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svgaCreateAiAlbum.setVideoItem(videoItem)
                        binding.svgaCreateAiAlbum.loops = 1
                        binding.svgaCreateAiAlbum.stepToFrame(0, play)
                    }
                })
        }
    }

    /**
     * Same steps as startGuideSvga1, for the video tile; its finish callback hands over to
     * startGuideSvga4.
     */
    private fun startGuideSvga3(play: Boolean) {
        if (isAdded) {
            SVGAParser(requireActivity()).decodeFromAssets(
                "ai_video.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svgaCreateAiVideo.setVideoItem(videoItem)
                        binding.svgaCreateAiVideo.loops = 1
                        binding.svgaCreateAiVideo.stepToFrame(0, play)
                    }
                })
        }
    }

    /**
     * Same steps as startGuideSvga1, for the short novel tile; its finish callback returns to
     * startGuideSvga1.
     */
    private fun startGuideSvga4(play: Boolean) {
        if (isAdded) {
            SVGAParser(requireActivity()).decodeFromAssets(
                "wordtovideo.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svgaCreateShortNovel.setVideoItem(videoItem)
                        binding.svgaCreateShortNovel.loops = 1
                        binding.svgaCreateShortNovel.stepToFrame(0, play)
                    }
                })
        }
    }

    /**
     * Calls clear on each of the four players so none keeps animating after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.svgaCreateAiAlbum.clear()
        binding.svgaCreateAiPaint.clear()
        binding.svgaCreateAiVideo.clear()
        binding.svgaCreateShortNovel.clear()
    }

    /**
     * Opts out of the base class's event bus registration.
     */
    override fun useEventBus(): Boolean {
        return false
    }
}

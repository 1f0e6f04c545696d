/*
 * Styles a four-step status indicator once, in the constructor, from the progress index. Steps up
 * to and including progress get white titles and fully opaque points, and later steps get the
 * white_99ffffff color and half alpha. Each connecting line becomes opaque once the step it leads
 * into is reached. No method runs later, so showing a new step means building a new instance over
 * the same binding.
 */
package com.sw.textvideo.core.text_video.helper

import android.content.Context
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.IncludeTextVideoStatusBinding

/**
 * context supplies the color resources; the binding's views are changed in place and nothing is
 * kept for later calls.
 */
class TextVideoProgressHelper(var context: Context, var binding: IncludeTextVideoStatusBinding,var progress : Int) {

    init {
        // Only 0 to 3 are handled; any other value matches no branch and leaves every view as it
        // was, without resetting it.
        when(progress){
            // Step 0: only the first title and point are highlighted, and all three lines stay at
            // half alpha.
            0 ->  {
                binding.tvTitleStatus1.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus2.setTextColor(context.resources.getColor(R.color.white_99ffffff))
                binding.tvTitleStatus3.setTextColor(context.resources.getColor(R.color.white_99ffffff))
                binding.tvTitleStatus4.setTextColor(context.resources.getColor(R.color.white_99ffffff))

                binding.tvPointStatus1.alpha = 1.0f
                binding.tvPointStatus2.alpha = 0.5f
                binding.tvPointStatus3.alpha = 0.5f
                binding.tvPointStatus4.alpha = 0.5f

                binding.tvLine12.alpha = 0.5f
                binding.tvLine23.alpha = 0.5f
                binding.tvLine34.alpha = 0.5f
            }
            // Example: progress 1 lights titles and points 1 and 2 plus tvLine12, the line joining
            // them, while tvLine23 and tvLine34 stay dimmed.
            1 ->  {
                binding.tvTitleStatus1.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus2.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus3.setTextColor(context.resources.getColor(R.color.white_99ffffff))
                binding.tvTitleStatus4.setTextColor(context.resources.getColor(R.color.white_99ffffff))

                binding.tvPointStatus1.alpha = 1.0f
                binding.tvPointStatus2.alpha = 1.0f
                binding.tvPointStatus3.alpha = 0.5f
                binding.tvPointStatus4.alpha = 0.5f

                binding.tvLine12.alpha = 1.0f
                binding.tvLine23.alpha = 0.5f
                binding.tvLine34.alpha = 0.5f
            }
            2 ->  {
                binding.tvTitleStatus1.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus2.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus3.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus4.setTextColor(context.resources.getColor(R.color.white_99ffffff))

                binding.tvPointStatus1.alpha = 1.0f
                binding.tvPointStatus2.alpha = 1.0f
                binding.tvPointStatus3.alpha = 1.0f
                binding.tvPointStatus4.alpha = 0.5f

                binding.tvLine12.alpha = 1.0f
                binding.tvLine23.alpha = 1.0f
                binding.tvLine34.alpha = 0.5f
            }
            // Final step: every title, point and line is at full strength, so no dimmed element
            // remains.
            3 ->  {
                binding.tvTitleStatus1.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus2.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus3.setTextColor(context.resources.getColor(R.color.white))
                binding.tvTitleStatus4.setTextColor(context.resources.getColor(R.color.white))

                binding.tvPointStatus1.alpha = 1.0f
                binding.tvPointStatus2.alpha = 1.0f
                binding.tvPointStatus3.alpha = 1.0f
                binding.tvPointStatus4.alpha = 1.0f

                binding.tvLine12.alpha = 1.0f
                binding.tvLine23.alpha = 1.0f
                binding.tvLine34.alpha = 1.0f
            }
        }

    }
}

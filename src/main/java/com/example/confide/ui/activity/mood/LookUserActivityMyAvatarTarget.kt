/*
 * Glide target for the avatar. When the drawable is ready it goes into binding.avatar and the
 * activity's fade-in animation starts, so the fade only begins once an image is set.
 */
package com.example.confide.ui.activity.mood

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.confide.databinding.LookUserActivityBinding

class LookUserActivityMyAvatarTarget(
    private val binding: LookUserActivityBinding,
    private val activity: LookUserActivity
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        binding.avatar.setImageDrawable(resource)
        activity.startAvatarFadeInAnimation()
    }
}

/*
 * Banner pages: one image per URL.
 */
package com.example.confide.ui.adapter

import com.pelsafen.extension.load
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ImageAdapter(images: List<String>) : BannerImageAdapter<String>(images) {
    /**
     * Each banner page loads its URL into the holder's image view through the load extension, and
     * a null URL is passed on unchanged.
     */
    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        holder.imageView.load(data)
    }
}

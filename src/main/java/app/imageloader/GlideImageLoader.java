/*
 * Supplies Matisse's media picker with a Glide-backed ImageEngine. Each method builds one Glide
 * request from the given Context and Uri, forces a fixed target size with override, and loads the
 * result straight into the supplied ImageView. Full-size loads keep the whole image inside the
 * bounds with fitCenter. Thumbnails crop to a square with centerCrop and show the caller's
 * placeholder until decoding finishes. No state is kept between calls.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片加载器的实现，采用的是Glide框架
 */
public class GlideImageLoader implements ImageEngine {


    /**
     * Both size overloads request exactly resizeX by resizeY at Priority.HIGH. loadGifImage differs
     * from loadImage only in the extra call made before the Uri.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif asks Glide for an animated GIF drawable, so the animation plays in the ImageView
        // instead of showing a single frame.
        Glide.with(context).asGif().load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        // asBitmap decodes one still frame, and override(resize, resize) makes the result square;
        // for example, a resize of 300 gives a 300 by 300 centre crop.
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeHolder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        // This is the same request as loadThumbnail, so because of asBitmap a GIF's grid cell
        // shows only a still frame and does not animate.
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeHolder).centerCrop())
                .into(imageView);
    }

    /**
     * loadGifImage plays GIFs through Glide's asGif.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}

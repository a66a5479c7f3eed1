package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import f.s.a.a.a_2;

/**
 * 图片加载器的实现，采用的是Glide框架
 */
public class GlideImageLoader implements a_2 {


    /**
     * Both size overloads request exactly resizeX by resizeY at Priority.HIGH. b differs from a
     * only in the extra call made before the Uri.
     */
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.e(context).a(uri)
                .a(new RequestOptions().b(resizeX, resizeY).a(Priority.HIGH).f())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.e(context).g().a(uri)
                .a(new RequestOptions().b(resizeX, resizeY).a(Priority.HIGH).f())
                .a(imageView);
    }

    /**
     * Square loads use resize for both sides and pass placeHolder along. This overload and the
     * next one build identical requests.
     */
    @Override
    public void a(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        Glide.e(context).d().a(uri)
                .a(new RequestOptions().b(resize, resize).a(placeHolder).b())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri uri) {
        Glide.e(context).d().a(uri)
                .a(new RequestOptions().b(resize, resize).a(placeHolder).b())
                .a(imageView);
    }

}

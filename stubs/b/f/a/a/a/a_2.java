package b.f.a.a.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the scrolling gallery library's image-loader interface (not served by any
 * registry): a() loads a placeholder into the view, b() the full image.
 */
public interface a_2 {
    void a(Context context, ImageView imageView, Uri placeholder);

    void b(Context context, ImageView imageView, Uri uri);
}

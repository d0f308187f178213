// Stand-in for the GifImageView library, which no registry here serves: an ImageView that decodes
// the GIF bytes it is given and shows them. It shows the first frame and does not cycle frames.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    private byte[] bytes;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void startAnimation() {
        setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}

/*
 * A themed dialog that shows a countdown number and a randomly chosen image; its views are bound
 * in onCreate. setCount shows ten minus the given count and picks a new image each time.
 */
package com.fenberex.app.weme.ui.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;

import java.util.Random;

public class CountdownDialog extends Dialog {
    private int count;
    private TextView countText;
    private ImageView image;

    private ImageView countIcon1;
    private ImageView countIcon2;
    private Context context;
    private String message;
    private boolean cancellable = true;

    public CountdownDialog(Context context, String message, int res) {
        super(context, res);
        this.context = context;
        this.message = message;
    }

    private void initViews() {


    }

    private int randomIconId() {
        Random random = new Random();

        // nextInt(6) gives 0 to 5, which matches the six entries below, so adding or removing an
        // image means changing this bound too.
        int x = random.nextInt(6);

        //可随机显示的图片资源
        int[] ids = {R.drawable.amp1, R.drawable.amp2,
                R.drawable.amp3, R.drawable.amp4, R.drawable.amp5, R.drawable.amp6};

        return ids[x];
    }

    void refreshImage() {
        image.setImageResource(randomIconId());
    }

    public void setCount(int count) {
        this.count = count;
        // A count of 3 displays "7". countText is bound only in onCreate, so setCount needs the
        // dialog to have been created first, for example by show.
        countText.setText("" + (10 - count));
        refreshImage();
    }

    public void dismissDialog() {
        // cancel runs any cancel listener before dismissing the dialog, unlike a plain dismiss.
        cancel();
    }

    public boolean isCancellable() {
        return cancellable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.voice_dialog);
        countIcon1 = (ImageView) findViewById(R.id.countIcon1);
        countIcon2 = (ImageView) findViewById(R.id.countIcon2);
        countText = (TextView) findViewById(R.id.countText);
        image = (ImageView) findViewById(R.id.countImage);
        initViews();
    }

}

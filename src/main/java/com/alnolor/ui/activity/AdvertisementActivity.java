/*
 * Reads the ad image data, skip URL, title, countdown length and key from the launching intent,
 * then either shows the decoded image or, when no image data is given, opens MainBoxActivity at
 * once. With an image, it queues countdownTask on skipHandler and attaches click listeners to the
 * finish button and the image. Each of these helper objects is built with this activity. Pressing
 * back does nothing here.
 */
package com.alnolor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.utils.StringUtils;

public class AdvertisementActivity extends BaseActivity{

    private ImageView adImage;
    String skipUrl;
    Button finishButton;
    int time=5;
    String title="";
    String key="";


    Runnable countdownTask =new AdvertisementCountdown(this);
    Handler skipHandler=new AdvertisementHandler(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        adImage=(ImageView)findViewById(R.id.ad_img);
        finishButton=(Button)findViewById(R.id.ad_finish_btn);
        String currentAd=getIntent().getStringExtra("ext");
        skipUrl=getIntent().getStringExtra("skip_url");
        title=getIntent().getStringExtra("title");
        // The countdown length falls back to 5 when the intent has no "time" extra.
        time=getIntent().getIntExtra("time",5);
        key=getIntent().getStringExtra("key");



        if (!StringUtils.isEmpty(currentAd)){

            int screenWidth= StringUtils.getScreenWidth(mContext);
            // Screen height is passed before screen width.
            Bitmap bitmap= StringUtils.decodeBitmap(currentAd, StringUtils.getScreenHeight(mContext), screenWidth);

            adImage.setImageBitmap(bitmap);

        }else{

            // 没有广告图片时直接进入主页
            goToMainBox();
            // Returning here keeps the countdown from being queued and the listeners from being
            // attached on an activity that is already finishing.
            return;

        }

        skipHandler.post(countdownTask);

        finishButton.setOnClickListener(new AdvertisementClickListener(this));

        adImage.setOnClickListener(new AdvertisementSkipListener(this));





    }

    /**
     * Starts the main screen and then finishes this one, so back from the main screen does not
     * return to the ad.
     */
    final void goToMainBox(){

        Intent mainBox=new Intent(mContext,MainBoxActivity.class);

        startActivity(mainBox);

        finish();

    }


    // 禁用back按钮
    @Override
    public void onBackPressed() {

    }
}

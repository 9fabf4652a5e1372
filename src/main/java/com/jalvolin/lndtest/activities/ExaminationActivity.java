/*
 * Runs a quiz of three-option questions from CommonFunctions.getQues(), one question at a time.
 * onCreate binds the views, then Examination starts a Timer that counts seconds in sec and loads
 * question i. Each option listener scores the tap, records an AnsModel, advances i and calls
 * loadwithAnim, which animates and calls loadQuestion again after a delay. Once i passes the last
 * question, loadQuestion sends the score, answers, seconds and percentage to Result_Activty and
 * finishes; onDestroy stops the timer and dismisses the dialog.
 */
package com.jalvolin.lndtest.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvolin.lndtest.AnsModel;
import com.jalvolin.lndtest.CommonFunctions;
import com.jalvolin.lndtest.Prefes;
import com.jalvolin.lndtest.QuestionModel;
import com.jalvolin.lndtest.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import es.dmoral.toasty.Toasty;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExaminationActivity extends AppCompatActivity {
    LinearLayout ansawers;
    LinearLayout mainView;
    TextView Question;
    ImageView img;

    TextView zero;
    TextView one;
    TextView two;
    TextView count;
    LoadingDialog mWaitDialog;
    TextView  indicator;
    /**
     * One entry per answered question, appended in answer order and handed whole to the result
     * screen.
     */
    ArrayList<AnsModel> ansModels = new ArrayList<>();

    //Animation
    Animation EnterAnim , LeaveAnim;
    //Question Data
    List<QuestionModel> questionModelList;
    /**
     * Index of the current question; the listeners read this field when tapped, so it must advance
     * only after the answer is recorded.
     */
    int i = 0;
    /**
     * Count of correct taps, used for both the score and the percentage.
     */
    int obtaind = 0;
    /**
     * Written by the Timer thread and read on the main thread when the result is sent; volatile
     * makes the latest count visible across threads.
     */
    volatile int sec = 0;
    Float persentage = 1f;
    TextView topicname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);

        // Shown only once the last question is passed; onDestroy dismisses it.
        mWaitDialog = new LoadingDialog(this);
        mWaitDialog.setMessage("Please wait...");
        mWaitDialog.setCircleColors(R.color.text_blue,R.color.text_blue,R.color.text_blue);

        Question = findViewById(R.id.Question);
        ansawers = findViewById(R.id.ansawers);
        mainView = findViewById(R.id.mainView);
        zero = findViewById(R.id.zero);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        img = findViewById(R.id.img);
        indicator = findViewById(R.id.indicator);
        count =  findViewById(R.id.count);
        topicname = findViewById(R.id.topicname);


        //Load Animation
        EnterAnim = AnimationUtils.loadAnimation(ExaminationActivity.this,R.anim.enter_anim);
        LeaveAnim  = AnimationUtils.loadAnimation(ExaminationActivity.this,R.anim.leave_anim);


        //Get list of Questions
        questionModelList = new ArrayList<>();
        // An empty result from CommonFunctions makes loadQuestion warn and finish.
        questionModelList = CommonFunctions.getQues();
        // The topic name is read from Prefes under "topic", so Prefes must already be initialised;
        // a missing key shows an empty title.
        topicname.setText(Prefes.read("topic",""));

        // Examination must run here, since it creates the timer that onDestroy cancels.
        Examination();
        showAds();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private AdView mAdView;


    public void showAds() {
        // Loads a banner into the layout's adView with a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the counting thread so it doesn't run on after the screen is gone.
        timer.cancel();
        mWaitDialog.dismiss();
        super.onDestroy();
    }

    Timer timer;


    public void Examination(){

        timer=new Timer();
        // The task first runs at once, then every 1000 ms on the Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sec++;
            }
        }, 0l, 1000);//N.B. In schedule method 2nd args is delay time not period time.


        loadQuestion();

    }


    public void loadQuestion(){

        // Concatenation runs left to right, so i+1 is added as numbers first: i = 2 with 10
        // questions shows "3/10".
        count.setText(i+1+"/"+questionModelList.size());

        // Three cases follow: a question remains, the list is empty, or every question has been
        // answered.
        if(i<questionModelList.size()){
            // A question whose text contains an image extension is loaded as an asset from imgs/,
            // not shown as text, unless the asset can't be loaded.
            if(questionModelList.get(i).getQuestion().contains(".gif")|| questionModelList.get(i).getQuestion().contains(".png")||questionModelList.get(i).getQuestion().contains(".jpeg")|| questionModelList.get(i).getQuestion().contains(".jpg")){
                // The question text is used as the file name under imgs/; try-with-resources
                // closes the stream whether decoding succeeds or not.
                try (InputStream stream = getAssets().open("imgs/"+questionModelList.get(i).getQuestion())) {
                    Question.setText("");
                    Bitmap resized;
                    BitmapDrawable drawable;



                    BitmapDrawable drawableBG = (BitmapDrawable) Drawable.createFromStream(stream, null);
                    Bitmap mBitmap = drawableBG.getBitmap();
                    // Scaled to a fixed 500x500 with filtering, whatever the source's proportions.
                    resized = Bitmap.createScaledBitmap(mBitmap, 500, 500, true);
                    drawable = new BitmapDrawable(getResources(), resized);


                    img.setBackground(drawable);
                }catch (Exception e){
                    // Any failure, such as a missing asset or a stream that doesn't decode to a
                    // bitmap drawable, falls back to a transparent image and the question shown as
                    // text.
                    Log.e("error","image not loaded",e);
                    img.setBackgroundColor(getResources().getColor(R.color.trancparent));
                    Question.setText(questionModelList.get(i).getQuestion());

                }

            }else{
                img.setBackgroundColor(getResources().getColor(R.color.trancparent));
                Question.setText(questionModelList.get(i).getQuestion());
            }


            // Each question needs at least three options, since indexes 0 to 2 are read directly.
            zero.setText(questionModelList.get(i).getOptions()[0]);
            one.setText(questionModelList.get(i).getOptions()[1]);
            two.setText(questionModelList.get(i).getOptions()[2]);

            // The three listeners differ only in the index they compare with getCorrectIndex and
            // in where they call loadwithAnim.
            zero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(questionModelList.get(i).getCorrectIndex()==0){
                        indicator.setText("CORRECT");
                        indicator.setTextColor(getResources().getColor(R.color.red));
                        indicator.setTextColor(getResources().getColor(R.color.green));
                        obtaind++;
                    }else{
                        indicator.setText("INCORRECT");
                        indicator.setTextColor(getResources().getColor(R.color.red));

                    }
                    // Recorded before i advances, so the label is 1-based: i = 0 gives "Q 1"; both
                    // option strings carry a leading space.
                    ansModels.add(new AnsModel("Q "+(i+1)," "+questionModelList.get(i).getOptions()[0]," "+ questionModelList.get(i).getOptions()[questionModelList.get(i).getCorrectIndex()]));
                    i++;
                    loadwithAnim();

                }
            });

            one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(questionModelList.get(i).getCorrectIndex()==1){
                        indicator.setText("CORRECT");
                        indicator.setTextColor(getResources().getColor(R.color.green));
                        obtaind++;
                    }else{
                        indicator.setText("INCORRECT");
                        indicator.setTextColor(getResources().getColor(R.color.red));
                    }
                    // loadwithAnim only posts delayed work, so the record and i++ below still run
                    // before the next loadQuestion.
                    loadwithAnim();

                    ansModels.add(new AnsModel("Q "+(i+1)," "+questionModelList.get(i).getOptions()[1]," "+ questionModelList.get(i).getOptions()[questionModelList.get(i).getCorrectIndex()]));
                    i++;
                }
            });

            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(questionModelList.get(i).getCorrectIndex()==2){
                        indicator.setText("CORRECT");
                        indicator.setTextColor(getResources().getColor(R.color.green));
                        obtaind++;
                    }else{
                        indicator.setText("INCORRECT");
                        indicator.setTextColor(getResources().getColor(R.color.red));

                    }
                    loadwithAnim();
                    ansModels.add(new AnsModel("Q "+(i+1)," "+questionModelList.get(i).getOptions()[2]," "+ questionModelList.get(i).getOptions()[questionModelList.get(i).getCorrectIndex()]));
                    i++;
                }
            });

        }else if(questionModelList.size()==0){
            // Reached only with an empty list, since i starts at 0 and the first branch takes
            // every non-empty list.
            Toasty.warning(getApplicationContext(),"no questions available").show();
            finish();
        } else {


            // Hidden here because the counter above would read one past the total.
            count.setVisibility(View.GONE);

            mWaitDialog.show();
              Intent result = new Intent(ExaminationActivity.this,Result_Activty.class);

              // 100f makes the division floating point: 7 correct out of 10 gives 70.0.
              persentage = obtaind * 100f / questionModelList.size();
              result.putExtra("total",questionModelList.size());
              result.putExtra("obtaind",obtaind);
              // The list goes as a Serializable extra, which is why AnsModel implements
              // Serializable.
              result.putExtra("ans",ansModels);
              result.putExtra("sec",sec);
              result.putExtra("persentage",persentage);

              startActivity(result);

                Toasty.success(getApplicationContext(),"test Completed",Toast.LENGTH_LONG).show();
                finish();

        }
    }


    /**
     * The options stop taking taps, so each question is scored once. The result stays visible for
     * 700 ms. The leave animation then plays, and 400 ms later the enter animation starts and the
     * next question loads with new listeners.
     */
    public void loadwithAnim(){
        zero.setOnClickListener(null);
        one.setOnClickListener(null);
        two.setOnClickListener(null);
        // A Handler made without arguments posts to the calling thread's looper, here the main
        // thread, since a click starts this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mainView.startAnimation(LeaveAnim);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A screen left during the delays loads nothing more.
                        if (isFinishing()) {
                            return;
                        }

                        mainView.startAnimation(EnterAnim);
                        // The old verdict is cleared just before the next question appears.
                        indicator.setText("");


                        loadQuestion();
                    }
                }, 400);

            }
        }, 700);
    }




}

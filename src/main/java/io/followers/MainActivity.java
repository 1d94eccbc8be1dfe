/*
 * Start screen that lists the fixed DataModel entries and sets up the ad service with this
 * activity. When a row is tapped, the model is posted as a sticky event. AdsService is then asked
 * to open ContentActivity, which may happen only after an interstitial closes.
 */
package io.followers;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    CustomAdapter customAdapter;
    RecyclerView list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        list=findViewById(R.id.my_list);

        AdsService.getInstance().initAdsService(this);
        customAdapter=new CustomAdapter(R.layout.item, this, new ClickListener() {
            @Override
            public void onClick(DataModel model) {
                // The model is posted before navigation, so ContentActivity still receives it on
                // registering, even if its start is delayed by an ad.
                EventBus.getDefault().postSticky(model);
                AdsService.getInstance().showInterstitialAd(new Intent(MainActivity.this,ContentActivity.class));
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(customAdapter);
        // The adapter is given a freshly built list of the fixed entries.
        customAdapter.setList(DataModel.getData());
        customAdapter.notifyDataSetChanged();
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessageEvent(DataModel data){

    }

}

/*
 * Configures a fixed-landscape 800x480 engine, builds MenuScene as the first scene and pushes it
 * on the shared scene list, which dispatchKeyEvent treats as a back stack. Building the first
 * scene also starts a thread that posts an AdLoadTask to handler, so the adView call runs on the
 * thread that created the activity.
 */
package com.dalleren.android.japaneseabucus;

import android.os.Handler;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

import org.andengine.b.a.a_2;

public class MainActivity extends BaseActivity {
	private int cameraWidth = 800;
	private int cameraHeight = 480;
	
	b_2 adRequest;
	AdView adView;

	@Override
	public org.andengine.b.c.b a() {
		a_2 mCamera = new a_2(0, 0, cameraWidth, cameraHeight);
		org.andengine.b.c.b eOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_FIXED,
				new org.andengine.b.c.a.c(cameraWidth, cameraHeight), mCamera);
		eOptions.d().a(true);
		
		return eOptions;
	}

	@Override
	public void onCreateScene(BaseScene mScene) {
	}

	@Override
	protected org.andengine.c.b.e b() {
		adView = this.findViewById(R.id.adview);
		adRequest = new d_2().a();
		Thread adLoadThread = new Thread(new AdLoadRunnable(this));
        adLoadThread.start();
		
		org.andengine.a.c.b.a("");
		
		MenuScene mScene = new MenuScene(this);
		getScenes().add(mScene);
		return mScene;
	}
	
	@Override
	protected int c() {
		return R.layout.activity_main;
	}
	
	@Override
	protected int d() {
		return R.id.renderview;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// The back key goes to the newest scene first; only if it returns false does the
				// activity act: with one scene left it releases resources and finishes, otherwise
				// it passes the previous scene to o().a and only then removes the top one.
				BaseScene baseScene = getScenes().get(getScenes().size() - 1);
				if (baseScene.onKeyDown(event) == false) {
					if(getScenes().size() == 1) {
						ResourceManager.getInstance(this).release();
						finish();
					}
					else {
						this.o().a(getScenes().get(getScenes().size()-2));
						getScenes().remove(getScenes().size()-1);
					}
	            }
				break;
			}
		}
		
		return false;
	}
	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}
	
    @Override
    public void onPause() {
        super.onPause();
        if (o().d() instanceof AbacusQuizScene|| o().d() instanceof MenuScene) {
    		ResourceManager.getInstance(this).release();
    		finish();
        }
    }
    
    /**
     * new Handler() binds to the looper of the thread that constructs the activity.
     */
    Handler handler = new Handler();
}

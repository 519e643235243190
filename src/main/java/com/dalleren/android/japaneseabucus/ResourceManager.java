/*
 * Caches texture regions by asset file name so each image under gfx/ is loaded once and later
 * sprites reuse its region. One static instance keeps the activity given on the first getInstance
 * call; later calls ignore their argument until release() nulls the instance and empties the
 * caches, after which the next getInstance starts over with its own activity. MenuScene calls
 * release before building the quiz scene, so that scene loads its images afresh.
 */
package com.dalleren.android.japaneseabucus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.d.a_2;

public class ResourceManager {
    
    private static ResourceManager instance;
    
    private static org.andengine.d.a.b baseActivity;
    
    private static HashMap<String, org.andengine.opengl.c.c.b> textureRegions;
    private static HashMap assetCache;
    
    private ResourceManager() { }
    
    public static ResourceManager getInstance(org.andengine.d.a.b activity) {
        if (instance == null) {
            instance = new ResourceManager();
            baseActivity = activity;
            org.andengine.opengl.c.a.a.b.a("gfx/");
            textureRegions = new HashMap<String, org.andengine.opengl.c.c.b>();
            assetCache = new HashMap();
        }
        return instance;
    }
    
	/**
	 * Returns the smallest power of two, at least 64, that is not below (int)(1 + x): 100 gives
	 * 128, 63 gives 64, and 64 gives 128, so an exact power of two moves up one step.
	 */
	public int nextPowerOfTwo(float x) {
        int n = (int)(1 + x);
        int i;
        for (i = 64; i < n; i *= 2);
        return i;
	}
    
	/**
	 * A cache hit needs both names; if only one is cached, both regions are rebuilt and the cached
	 * entry is replaced.
	 */
	public a_2 createButtonSprite(String idle, String down) {
		a_2 btnSprite;
        if (textureRegions.containsKey(idle) && textureRegions.containsKey(down)) {
            btnSprite = new a_2(0, 0,
                textureRegions.get(idle),
                textureRegions.get(down),
                baseActivity.p()
            );
            btnSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		} else {
	        InputStream is = null;
	        try{
	        	is = baseActivity.getResources().getAssets().open("gfx/" + idle);
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
	    	Bitmap bitmap = BitmapFactory.decodeStream(is);
	    	try {
	    		is.close();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	    	// Only the idle image is measured: the width is twice its width and the height is its
	    	// own height, each passed through nextPowerOfTwo, so a 150x60 image gives 512x64.
	    	org.andengine.opengl.c.a.a.c texture = new org.andengine.opengl.c.a.a.c(baseActivity.q(),
    			nextPowerOfTwo(bitmap.getWidth()*2),
    			nextPowerOfTwo(bitmap.getHeight())
    			);
	    	
	    	org.andengine.opengl.c.c.d idleRegion = org.andengine.opengl.c.a.a.b.a(texture, baseActivity, idle);
	    	org.andengine.opengl.c.c.d downRegion = org.andengine.opengl.c.a.a.b.a(texture, baseActivity, down);
	
	    	try {
	    		texture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
				texture.f();
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				org.andengine.e.e.a.a(e);
			}
	    	
	        textureRegions.put(idle, idleRegion);
	        textureRegions.put(down, downRegion);
	    	
	    	btnSprite = new a_2(0,0, idleRegion, downRegion, baseActivity.p());
	    	btnSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        }
		
		return btnSprite;
    }
    
    public org.andengine.c.d.d createSprite(String spriteName) {
    	org.andengine.c.d.d sprite;
    	// A cached name reuses the stored region, so later sprites of the same image share one
    	// texture.
    	if (textureRegions.containsKey(spriteName)) {
            sprite = new org.andengine.c.d.d(0, 0,
                textureRegions.get(spriteName),
                baseActivity.p()
            );
            sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    	} else {
	        InputStream is = null;
	        try{
	        	is = baseActivity.getResources().getAssets().open("gfx/" + spriteName);
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
	    	Bitmap bitmap = BitmapFactory.decodeStream(is);
	    	try {
	    		is.close();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	    	org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(baseActivity.q(),
    			nextPowerOfTwo(bitmap.getWidth()),
    			nextPowerOfTwo(bitmap.getHeight()),
    			org.andengine.opengl.c.f.f
    			);
	    	
	    	// Here the texture goes to baseActivity.o().i().a before its region is made, while
	    	// createButtonSprite instead calls a and f on its texture after making the regions.
	    	baseActivity.o().i().a(texture);
	    	
	    	org.andengine.opengl.c.c.d spriteRegion = org.andengine.opengl.c.a.a.b.a(
	    			texture, baseActivity, spriteName, 0, 0
	    			);
	    	
	    	sprite = new org.andengine.c.d.d(0,0, spriteRegion, baseActivity.p());
	    	sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
	        textureRegions.put(spriteName, spriteRegion);
    	}
        
        return sprite;
	}
    
    public void release() {
        instance = null;
        textureRegions.clear();
        assetCache.clear();
    }
}

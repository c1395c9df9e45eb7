/*
 * Shows a splash layout with two entry animations, then opens Viedio_list_Activity for a fixed
 * category and closes itself. A background thread waits up to _splashTime ms on its own monitor,
 * and a finger-down in onTouchEvent notifies that monitor to end the wait early. In either case,
 * the thread's finally block finishes this activity and starts the list screen.
 */
package com.solnelia.bilaltube;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import selvira.bilal.app.R;

public class SpalshScreenActivity extends Activity 
{
	protected int _splashTime = 3000; // time to display the splash screen in ms
	private Thread splashTread;
	final SpalshScreenActivity sPlashScreen = this;
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		StartAnimations();
		splashTread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					// Inside run, this is the thread object itself, the same monitor that
					// onTouchEvent locks through splashTread, so notifyAll there wakes this wait.
					synchronized(this)
					{
						// Wait given period of time or exit on touch
						wait(_splashTime);
					}
				}
				catch(InterruptedException e)
				{}
				finally
				{
					// finally runs after a timeout, a notify or an interrupt, so the next screen
					// opens in every case. The sleep that follows only keeps the thread alive for
					// another _splashTime.
					finish();
					Intent i = new Intent(SpalshScreenActivity.this,Viedio_list_Activity.class);
			    	i.putExtra("id","616");
			    	i.putExtra("name", "Selvira Radio");
					startActivity(i);
					try
					{
						sleep(_splashTime);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		};
		splashTread.start();
	}
	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		// Only ACTION_DOWN cuts the wait short, and returning true consumes every touch.
		if(evt.getAction() == MotionEvent.ACTION_DOWN)
		{
			synchronized(splashTread)
			{
				splashTread.notifyAll();
			}
		}
		return true;
	}
	private void StartAnimations()
	{
		// loads the alpha animation for the layout
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		anim.reset();
		LinearLayout l = findViewById(R.id.lin_lay);
		l.clearAnimation();
		l.startAnimation(anim);
		// loads translate animation for the logo
		anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		anim.reset();
		ImageView iv = findViewById(R.id.logo);
		iv.clearAnimation();
		iv.startAnimation(anim);

	}

}

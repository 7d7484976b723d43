package com.tornetro.Heartrate;

import android.content.Context;

import com.google.android.gms.ads.a_2;

/**
 * Every callback returns without acting, so an error code of any value is ignored and nothing
 * reaches context.
 */
public class AdEventListener extends a_2 {
	
	private Context context;
	
	public AdEventListener(Context context){
	   this.context = context;
	}
	
	@Override
	public void a() {
	}

	@Override
	public void a(int errorCode) {
		switch(errorCode){
		     default :
		    	 return;
		 }
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
	}
}

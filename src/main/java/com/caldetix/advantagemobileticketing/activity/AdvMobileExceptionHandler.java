/*
 * Handles uncaught exceptions by turning the stack trace into text, then opening a crash screen
 * with that text when an activity was supplied. After that it ends the process.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.content.Intent;

import com.caldetix.advantagemobileticketing.common.AppConstants;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AdvMobileExceptionHandler implements
		Thread.UncaughtExceptionHandler {

	/**
	 * Activity used to start the crash screen; when it is null, the process is killed without
	 * showing that screen.
	 */
	private Activity myContext = null;

	
	/**
	 * With this constructor myContext stays null, and uncaughtException ends the process without
	 * the crash screen.
	 */
	public AdvMobileExceptionHandler() { 
		
		myContext = null; 
		
	}

	public AdvMobileExceptionHandler(Activity phContext) { 
		
		myContext = phContext; 
	}

	@Override 
	public void uncaughtException(Thread phThread, Throwable phEx)
	{
		String fullStackTrace;
		StringWriter sw1 = new StringWriter();
		// printStackTrace writes the trace and its cause chain into the StringWriter, so it can
		// travel as one string extra.
		phEx.printStackTrace(new PrintWriter(sw1));
		fullStackTrace = sw1.toString();
		
		if (myContext != null) {
			Intent devIntent = new Intent(myContext, MobInvUnscheduledExitActivity.class);
			devIntent.putExtra(AppConstants.INTENT_EXTRA_REASON_FOR_FATAL_CRASH, "*MobileInventory has halted!*" + "\n" + "\n" + fullStackTrace+"OK button restarts application");
			myContext.startActivity(devIntent);
		}
		
		
		// killProcess normally ends the process here; System.exit with status 10 follows in case
		// it returns.
		android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
	}
}

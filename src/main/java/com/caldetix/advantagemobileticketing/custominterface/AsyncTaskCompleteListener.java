package com.caldetix.advantagemobileticketing.custominterface;

public interface AsyncTaskCompleteListener<T> {
    /**
     * T is each task's own result type, so one listener can take results from tasks with different
     * types.
     */
    public void onTaskComplete(T result, String identifyingFlag);     //identifyingFlag is string pass-in unique to the task sending its result to keep them distinguished
}

package com.alnolor.listener;

import java.util.ArrayList;

/**
 * Delivers one T through onSuccess or a whole list through onListSuccess.
 */
public interface DataCallback <T>{
	
	public void onStart();
	
	public void onProgress(long percent);
	
	public void onSuccess(T t);
	
	public void onListSuccess(ArrayList<T> list);
	
	public void onItem(T item);
}

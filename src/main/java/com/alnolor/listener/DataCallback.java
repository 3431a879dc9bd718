package com.alnolor.listener;

import java.util.ArrayList;

/**
 * Delivers one T through appendMessage or a whole list through onListSuccess.
 */
public interface DataCallback <T>{
	
	public void onLoadFinished();
	
	public void onProgress(long percent);
	
	public void appendMessage(T t);
	
	public void onListSuccess(ArrayList<T> list);
	
	public void removeMessage(T item);
}

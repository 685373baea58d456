/*
 * Runs network requests one at a time on a single-thread executor owned by a lazily created
 * singleton. performDietaList builds a DietaListTask whose endpoint is the request's path, then
 * queues it. shutdown clears the instance, stops the executor and raises a volatile flag that
 * NetworkTask reads before and after its HTTP call. The next getInstance lowers the flag and,
 * since the instance is gone, builds a new one with a fresh executor.
 */
package it.fenrora.adieta.network;

import it.fenrora.adieta.network.listener.DietaListListener;
import it.fenrora.adieta.network.model.request.DietaListRequest;
import it.fenrora.adieta.network.task.DietaListTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkService {
	
	private static NetworkService _instance = null;
	private static ExecutorService mExecutor;
	
	public static final String TAG = NetworkService.class.getSimpleName();
	
	private static volatile boolean mIsDestroyed;
	
	private NetworkService() {
		mExecutor = Executors.newSingleThreadExecutor();
	}
	
	public final static synchronized NetworkService getInstance() {
		mIsDestroyed = false;
		
	    if (_instance == null) _instance = new NetworkService();
	    return _instance;
	  }
	
	
	
	/**
	 * Tasks still queued are dropped; a running one checks isDestroyed and skips its callback.
	 */
	public static synchronized void shutdown() {
	    _instance = null;
	    mIsDestroyed = true;
	    try {
	    	mExecutor.shutdownNow();
		} catch (Exception e) {
		}
	}
	
	public static boolean isDestroyed(){
		return mIsDestroyed;
	}
	
	
	public void performDietaList(DietaListRequest reqBean, DietaListListener listener){
		String endpoint= reqBean.getDietaPath();
		DietaListTask task = new DietaListTask(endpoint,reqBean, listener, null);
		mExecutor.execute(task);
	}
	
}

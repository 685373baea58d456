/*
 * Base Runnable that sends one JSON HTTP GET or POST with its own Apache DefaultHttpClient and
 * reports the outcome to a NetworkServiceListener on the thread that calls run. run dispatches on
 * mAction to executeGet or executePost. Both skip the request if NetworkService is already shut
 * down, and skip response handling if shutdown happened during the call. manageResponse turns a
 * 200 body into an S through JSONUtil and calls onSuccess. Any other status goes to
 * generalError(int), and caught exceptions go to generalError(Throwable).
 */
package it.fenrora.adieta.network;

import android.util.Log;

import it.fenrora.adieta.utils.Constants;
import it.fenrora.adieta.utils.JSONUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * T is the request bean serialized as the POST body, and S is the class the 200 body is converted
 * into for onSuccess.
 */
public abstract class NetworkTask<T,S> implements Runnable{

	protected DefaultHttpClient mHttpClient;
	protected static final int JSON_GET = 0;
	protected static final int JSON_POST = 1;
	
	public static final String TAG = NetworkTask.class.getSimpleName();

	protected int mAction;
	protected String mEndpoint;
	protected T mReqBean;
	protected Class<S> mResBeanClazz;
	protected NetworkServiceListener<S> mListener;
	protected int mStatusCode;
	/**
	 * Static, so every task on every thread shares one cookie jar, and a session cookie set by one
	 * response is sent with later requests.
	 */
	protected static final CookieStore COOKIE_STORE = new BasicCookieStore();
	
	
	/**
	 * Extra headers that only executePost adds; executeGet sends none of them.
	 */
	private List<Header> mHeaderFields;
	
	
	public NetworkTask(String endpoint, int action, NetworkServiceListener<S> listener,Class<S> resBeanClazz,List<Header> headerFields) {
		this(endpoint, action,null, listener,resBeanClazz,headerFields);
	}
	
	public NetworkTask(String endpoint, int action,T reqBean, NetworkServiceListener<S> listener,Class<S> resBeanClazz,List<Header> headerFields) {
		// Throws before any field is set, so a task without a listener can never be built or
		// queued.
		checkListener(listener);
		
		this.mEndpoint = endpoint;
		this.mAction = action;
		this.mReqBean = reqBean;
		this.mListener = listener;
		this.mResBeanClazz = resBeanClazz;
		this.mHeaderFields = headerFields;
		
		// A new client per task; only the cookie store is shared between tasks.
		this.mHttpClient = new DefaultHttpClient();
		this.mHttpClient.setCookieStore(COOKIE_STORE);
		
		final HttpParams httpParams = mHttpClient.getParams();
		httpParams.setParameter(CoreProtocolPNames.USER_AGENT,Constants._USERAGENT);
		// Connect and read timeouts are both 60000 ms, i.e. 60 s.
		HttpConnectionParams.setConnectionTimeout(httpParams, Constants.TIMEOUT_CONNECT);
		HttpConnectionParams.setSoTimeout(httpParams, Constants.TIMEOUT_READ);
	}

	/**
	 * Affects only tasks built afterwards, because the constructor copies the value into each
	 * client's parameters.
	 */
	public static void setUserAgent(String userAgent){
		Constants._USERAGENT= userAgent;
	}
	
	/**
	 * Before dispatching, forces path "/" on every stored cookie so a cookie scoped to one path is
	 * sent to all paths of the host. The cast throws ClassCastException if the store holds another
	 * Cookie type.
	 */
	@Override
	public void run() {
		
		//Cookie specific --BEGIN
		
		for(Cookie icookie: COOKIE_STORE.getCookies()){
            BasicClientCookie cookie = (BasicClientCookie) icookie;
            cookie.setPath("/"); 
        }
		
		//Cookie specific --END
		
		
		switch (mAction) {
		case JSON_GET:
			executeGet(mEndpoint);
			break;
		case JSON_POST:
			executePost(mEndpoint, mReqBean);
			break;
		// An action other than JSON_GET (0) or JSON_POST (1) throws out of run on the worker
		// thread, and no listener method is called.
		default:
			throw new RuntimeException("Illegal action: " + mAction);
		}
		
	}

	
	
	private void checkListener(NetworkServiceListener<S> listener) {
		if (listener == null)
			throw new RuntimeException("NetworkServiceListener cannot be null!");
	}


	
	 protected void executePost(String endPoint, T reqBean) {
		 Log.d(NetworkService.class.getSimpleName(), "Calling....: " + endPoint  );
		 // If NetworkService was shut down before this point, nothing is sent and no listener
		 // method runs.
		 if(!NetworkService.isDestroyed()){
			 HttpPost request  = new HttpPost(endPoint);
			 
			 try{
					
				 request.addHeader(new BasicHeader("Accept", "application/json; charset=utf-8"));
			     request.addHeader(new BasicHeader("Content-Type", "application/json; charset=utf-8"));
					
					// These are added after the default Accept and Content-Type headers, and
					// addHeader appends rather than replaces, so a repeated name is sent twice.
					if (mHeaderFields != null && mHeaderFields.size() > 0) {
						for (int i = 0; i < mHeaderFields.size(); i++) {
							request.addHeader(mHeaderFields.get(i));
						}
					}
				 
				 
				 if (reqBean != null) {
						String reqString = JSONUtil.convertToJsonString(reqBean);
						Log.d(TAG, "********************Bean di richiesta**********************");
						Log.d(TAG, reqString);
						request.setEntity(new StringEntity(reqString, "UTF-8"));
						Log.d(TAG, "**************************************************************");
					}
				 
				

				 Log.d(TAG,"********************Request headers************************ size: "+request.getAllHeaders().length);
					for (int i = 0; i < request.getAllHeaders().length; i++) {
						Log.d(TAG, "headers: " + request.getAllHeaders()[i].getName() +" ---- "+request.getAllHeaders()[i].getValue());
					}
					Log.d(TAG, "**************************************************************");
				 
					
				 HttpResponse response = mHttpClient.execute(request);
					
					// get http status code
				 mStatusCode = response.getStatusLine().getStatusCode();
				 
				 // A shutdown during the call suppresses response handling, but an exception
				 // thrown by execute still reaches generalError below.
				 if(!NetworkService.isDestroyed()){
					 // handle the response
					 manageResponse(response);
				 }
				 
			 } catch (Exception e) {
					e.printStackTrace();
					// general error
					mListener.generalError(e);
				}
			 
			 
		 }			
	  
	 }

	 /**
	  * Unlike executePost, this sends no Accept or Content-Type header, no extra headers and no
	  * body.
	  */
	 protected void executeGet(String endPoint) {

		 if(!NetworkService.isDestroyed()){
			
				HttpGet request = new HttpGet(endPoint);

				try {
					HttpResponse response = mHttpClient.execute(request);

					// get http status code
					mStatusCode = response.getStatusLine().getStatusCode();

					if(!NetworkService.isDestroyed()){
						// handle the response
						manageResponse(response);
					}
					
				} catch (Exception e) {
					// general error
					mListener.generalError(e);
					
				}
			 
		 }
	}


	 
	 
	 protected void manageResponse(HttpResponse response){
		 
		 // Only status exactly 200 counts as success. For example, a 204 takes the else branch and
		 // ends in generalError(204), just as a 404 does.
		 if (mStatusCode == 200) {
			try {
				// A failure reading or converting the body goes to generalError(Throwable), so
				// onSuccess only ever receives a converted bean.
				String bodyContent = EntityUtils.toString(response.getEntity(), "UTF-8");
				S resBean = JSONUtil.convertToObject(bodyContent, mResBeanClazz);
				Log.d(NetworkService.class.getSimpleName(), "===>RESPONSEOK :  " + bodyContent );
				mListener.onSuccess(resBean,bodyContent);
			} catch (Exception e) {
				e.printStackTrace();
				// general error
				mListener.generalError(e);
			}
		}
		else{
			
			
			String bodyContent = null;
			try {
				// Read failures are only printed; bodyContent stays null and
				// generalError(mStatusCode) is still called.
				bodyContent = EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Log.d(TAG, "===>RESPONSE ERROR:  " + bodyContent );
			mListener.generalError(mStatusCode);
			
		}
		 
		 
	 }
}

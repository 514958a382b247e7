/*
 * Wraps one charging channel and forwards its calls by reflection. Each load call loads
 * com.elvario.channel.ChannelMegjb, whatever cName is passed. It then builds a new instance with
 * the stored activity and invokes the named method with the given arguments. A failure at any step
 * is printed and yields null, so callers get no error signal.
 */
package com.elvario.channel;

import android.annotation.SuppressLint;
import android.app.Application;

import com.elvario.service.PropertyService;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Channel {
	private String cName;
	private int dir;
	private String name;
	private final String APP_JAR = "raw";
	protected Cocos2dxActivity activity;
	
	protected int mobileType;
	
	public Channel(String cName, int dir, String name, Cocos2dxActivity cocos2dxActivity) {
		this.cName = cName;
		this.activity = cocos2dxActivity;
		this.dir = dir;
		this.name = name;
	}

	@SuppressLint("NewApi")
	public Object load(String cName, String mName, Object[] param) {
		try {
			// The class name is fixed, so every Channel, whatever its type, reaches the same
			// class.
			Class<?> loadClass = getClass().getClassLoader().loadClass("com.elvario.channel.ChannelMegjb");
			Constructor<?> cons = loadClass.getConstructor(Cocos2dxActivity.class);
			// Parameter types come from getParamTypes, so the argument array must fit that
			// method's signature. If no method has the name, null is treated as an empty list and
			// a no-argument method is sought.
			Method loadClassMethod = loadClass.getMethod(mName, getParamTypes(loadClass,mName));
			// A new instance per call means nothing set on one instance survives to the next call.
			Object object = cons.newInstance(activity);
			return loadClassMethod.invoke(object, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * This base class does nothing at application start and reports false.
	 */
	public boolean initWithOnApplication(Application application){
		return false;
	}
	
	public void onPay(int id){
		Object[] onPayParam = new Object[] { id, activity };
		load(cName,"onPay",onPayParam);
	}
	
	/**
	 * The stored activity is replaced before forwarding, so later calls construct with and pass
	 * the new one.
	 */
	public boolean initWithActivity(Cocos2dxActivity activity){
		this.activity = activity;
		Object[] paramObjects = new Object[]{activity};
		load(cName,"initWithActivity",paramObjects);
		return true;
	}
	
	public void onPause(){
		Object[] paramObjects = new Object[]{activity};
		load(cName, "onPause", paramObjects);
	}
	
	public void onResume(){
		Object[] paramObjects = new Object[]{activity};
		load(cName, "onResume", paramObjects);
	}
	
	public void onExit(){
		// When property Migu_only ends in "1", exit is left to the loaded class; otherwise the
		// activity is finished and the process ends at once.
		if(PropertyService.getInstance().getPropertie("Migu_only").endsWith("1")){
			Object[] paramObjects = new Object[]{activity};
			load(cName, "onExit", paramObjects);
		}
		else{
			activity.finish();
			System.exit(0);
		}
	}
	
	public void onMore(){
		Object[] paramObjects = new Object[]{activity};
		load(cName, "onMore", paramObjects);
	}

	public int getMobileType() {
		return mobileType;
	}

	public void setMobileType(int mobileType) {
		this.mobileType = mobileType;
	}
	
	/**
	 * Copies the stream to the file in 1444-byte chunks and closes both only when the copy
	 * completes; on an exception the error is just printed.
	 */
	public void copyFile(InputStream inStream, FileOutputStream fs) {
		try {
			int bytesum = 0;
			int byteread = 0;
			byte[] buffer = new byte[1444];
			while ((byteread = inStream.read(buffer)) != -1) {
				bytesum += byteread;
				fs.write(buffer, 0, byteread);
			}
			inStream.close();
			fs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Searches declared methods only, not inherited ones. With several methods of that name,
	 * whichever match comes last in the array wins; with none it returns null.
	 */
	public Class[] getParamTypes(Class<?> clazz,String methodName){
		Class<?>[] param = null;
		Method[] methods = clazz.getDeclaredMethods();
		for(int i=0; i<methods.length;i++){
			if(methods[i].getName().equals(methodName))
			{
				param = methods[i].getParameterTypes();
			}
		}
		return param;
		
	}

}

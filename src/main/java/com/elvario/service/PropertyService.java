package com.elvario.service;

import java.io.IOException;
import java.util.Properties;

/**
 * Reads assets/config.properties once, through JniService.activity, which must be set first.
 */
public class PropertyService {
	private static PropertyService instance;
	private Properties properties = new Properties();

	private PropertyService() {
		try {
			properties.load(JniService.activity.getAssets().open("config.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static PropertyService getInstance() {
		if (instance == null) {
			instance = new PropertyService();
		}
		return instance;
	}

	/**
	 * Returns "" for a key that the file lacks.
	 */
	public String getPropertie(String key) {
		return properties.getProperty(key, "");
	}
}

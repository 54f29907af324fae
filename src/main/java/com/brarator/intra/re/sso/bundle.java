/*
 * Loads the LtpaConfig resource bundle once, in the static instance created at class load, and
 * serves string lookups from it for LtpaConfig.
 */
package com.brarator.intra.re.sso;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class bundle {
		public static final String PROPERTIES_FILE_NAME = "LtpaConfig";
		
		private ResourceBundle resourceBundle = null;
		private static bundle instance = new bundle();

		public bundle() {
			this.resourceBundle = ResourceBundle
					.getBundle(PROPERTIES_FILE_NAME);
		}

		public static bundle getInstance() {
			return instance;
		}

		public String getResourceString(String key) {
			String resourceString;

			try {
				resourceString = resourceBundle.getString(key);
			} catch (MissingResourceException ex) {
				// A missing key returns the key name itself instead of throwing.
				resourceString = key;
			}
			return resourceString;
		}
		
			
}

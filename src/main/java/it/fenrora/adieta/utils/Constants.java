/*
 * App-wide settings: the user agent, the connect and read timeouts, and a server base path plus
 * relative paths that composePath joins into URLs.
 */
package it.fenrora.adieta.utils;

public class Constants {

	public static String _USERAGENT = "";

    public static class Uris {

        /**
         * Concatenates with no separator, so the base path must end with '/', as the default does.
         */
        public static String composePath(String basePath, String relativePath) {
            return basePath + relativePath;
        }

        public static String composePath(String basePath, String relativePath, Object... parameters) {
            return String.format(basePath + relativePath,parameters);
        }

        // A run points the app at another server with -Dadieta.uri_base_path=http://host:port/
        public static final String URI_BASE_PATH = System.getProperty("adieta.uri_base_path", "http://diet-api.example/");
        public static final String URI_LISTA_DIETE = "a_dieta";
        public static final String URI_CONSIGLI = "json/consigli.json";
        public static final String URI_DIETE = "json/";


    }

    public static final int TIMEOUT_CONNECT = 60000;
    public static final int TIMEOUT_READ = 60000;

}

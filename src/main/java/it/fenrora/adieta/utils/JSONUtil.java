/*
 * Converts between Java objects and JSON text through one shared Jackson ObjectMapper, set up once
 * in a static block before any call uses it.
 */
package it.fenrora.adieta.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;

public class JSONUtil {

	private static ObjectMapper mapper = new ObjectMapper();

    static {
        // JSON fields that the target class lacks are skipped instead of throwing, so extra server
        // fields don't break parsing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

	public static String convertToJsonString(Object obj) throws JsonProcessingException {
		return mapper.writeValueAsString(obj);
	}

	public static <T> T convertToObject(String jsonString, Class<T> clazz) throws JsonParseException, JsonMappingException, IOException{

		return mapper.readValue(jsonString, clazz);
	}

	public static HashMap<String,Object> convertToMap(String jsonString) throws JsonParseException, JsonMappingException, IOException{

		// The anonymous TypeReference keeps the generic map type at runtime; nested objects come
		// back as maps and arrays as lists.
		return mapper.readValue(jsonString, new TypeReference<HashMap<String,Object>>(){});
	}

}

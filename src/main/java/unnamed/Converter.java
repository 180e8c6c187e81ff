package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns one value of type F into T, and reports conversion failures as IOException.
 */
public interface Converter<F, T> {
    T convert(F value) throws IOException;

    /**
     * Creates {@link Converter} instances based on a type.
     */
    abstract class Factory {


        /** Returns a {@link Converter} for converting an HTTP response body to {@code type}. */
        public abstract Converter<ResponseBody, ?> responseBodyConverter(Type type);


    }
}

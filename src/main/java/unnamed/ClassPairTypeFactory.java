/*
 * Gson adapter factory that hands out one fixed adapter for exactly two raw classes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class ClassPairTypeFactory implements TypeAdapterFactory {

    private Class <?> secondType;
    private Class <?> firstType;
    private TypeAdapter<?> adapter;

    ClassPairTypeFactory(Class <?> firstType, Class <?> secondType, TypeAdapter <?> adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the raw class is checked, so for a generic type such as List<String> the check uses
        // List.
        Class rawType = typeToken.getRawType();
        // Classes are matched by identity, so subclasses do not match. Returning null tells Gson
        // to ask the next registered factory.
        return (TypeAdapter<T>) ((rawType == this.firstType || rawType == this.secondType) ? this.adapter : null);
    }

    @Override
    public final String toString() {
        // The text lists secondType before firstType.
        return new StringBuilder("Factory[type=").append(this.secondType.getName()).append("+").append(this.firstType.getName())
                .append(",adapter=").append(this.adapter).append("]").toString();
    }

}

package app.list;

/*
   Интерфейс для определения типа элемента
 */
public interface Typed {
    /**
     * Returns the element's type code.
     */
    int getType();
}

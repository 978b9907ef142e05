package cu.desoft.gtm.sigeml.core.jsf.util;

import app.utils.StringUtils;

import cu.desoft.gtm.sigeml.comun.domain.EntidadPersistente;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.faces.model.SelectItem;

public abstract class InterfaceUtils {
    
    /**
     * The separator goes only between items: a, b, c with "|" gives "a|b|c". No items give "". A
     * null item throws. The iterator is consumed.
     */
    public static String iterableToString(Iterator<?> iterator, String separator) {
        StringBuffer result = new StringBuffer("");
        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            result.append(item.toString());
            if (iterator.hasNext()) {
                result.append(separator);
            }
        }
        
        return result.toString();
    }

    /**
     * M&eacute;todo util para la conversi&oacute;n de un iterable a lista. Cualquier tipo
     * de iterable (<tt>List</tt>, <tt>Set</tt>, <tt>Iterator</tt>) puede ser
     * convertido utilizando este m&eacute;todo.
     * 
     * @param iterator Objeto iterable para obtener la lista
     * @return Lista con los elementos iterados.
     */
    public static <T> List<T> iteratorToList(Iterator<? extends T> iterator) {
        List<T> lista = new ArrayList<T>();

        // A null iterator yields an empty list. Otherwise the iterator is consumed.
        while (iterator != null && iterator.hasNext()) {
            lista.add(iterator.next());
        }

        return lista;
    }
    
    /**
     * Retorna una lista a partir de un objeto cualquiera, posiblemente iterable
     * @param obj Objeto a transformar
     * @return Lista de objetos obtenida
     */
    public static <T> List<T> objectToList(T obj) {
        return objectToList(obj, false);
    }
    
    /**
     * Retorna una lista a partir de un objeto cualquiera, posiblemente iterable
     * @param obj Objeto a transformar
     * @return Lista de objetos obtenida
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> objectToList(T obj, boolean returnNull) {
        // Null becomes a new empty ArrayList, or null when returnNull is true.
        if (obj == null) {
            if (!returnNull) {
                return new ArrayList<T>();
            }
            return null;
        }
        List<T> result = new LinkedList<T>();
        
        if (obj instanceof List) {
            // The same List instance is returned, not a copy, so changes to the result reach the
            // caller's list.
            result = (List<T>) obj;
        } else if (obj instanceof Iterator<?>) {
            // An Iterator argument is consumed by this conversion.
            result = iteratorToList((Iterator<? extends T>) obj);
        } else if (obj instanceof Iterable<?>) {
            result = iteratorToList(((Iterable<? extends T>) obj).iterator());
        } else {
            // Any other object becomes a one-element list.
            result.add(obj);
        }
        return result;
    }
    
    
    /**
     * Retornar un objecto en la lista, a partir de su representacion en String
     * @param list Lista de la cual se requiere un elemento
     * @param value Nombre del elemento a extraer de la lista
     * @return El objecto en la lista con el texto coincidente. Si no encuentra,
     * retorna <code>null</code>
     */
    public static Object getObjectByString(List<?> list, String value) {
        if (list == null || value == null) {
            return null;
        }
        for (Object item : list) {
            Object obj  = item;
            // For a SelectItem its value is matched and returned, not the item itself. Matching is
            // by toString equality. A null item or value throws.
            if (item instanceof SelectItem) {
                obj = ((SelectItem)item).getValue();
            }
            if (obj.toString() != null && obj.toString().equals(value)) {
                return obj;
            }
        }
        return null;
    }
    
    /**
     * Convertir un objeto cualquiera a su equivalente en String
     */
    public static final String objectToString(Object value) {
        if (value != null) {
            if (value instanceof Boolean) {
                // Boolean gives "Sí" or "No". An Iterable is joined with "|", e.g. [1, 2] gives
                // "1|2". Null gives null.
                return (Boolean)value ? "S\u00ed" : "No";
            } else if (value instanceof Iterable<?>) {
                return iterableToString(((Iterable<?>)value).iterator(), "|");
            } else {
                return value.toString();
            }
        }
        return null;
    }
    
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsObject(Iterator<?> iterator) {
        // Null selects the Object overload, not the boolean one. The chain then ends in the
        // four-argument call with sort true, so the default result is sorted.
        return crearSelectItemAsObject(iterator, null);
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @param sort Indica si se requiere ordenamiento ascendente por etiqueta de los SelectItems
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsObject(Iterator<?> iterator, boolean sort) {
        return crearSelectItemAsObject(iterator, null, sort);
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @param primerElem Primer elemento de la lista que se adiciona como primer
     * <code>SelectItem</code>
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsObject(Iterator<?> iterator, Object primerElem) {
        return crearSelectItemAsObject(iterator, primerElem, null);
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @param primerElem Primer elemento de la lista que se adiciona como primer
     * <code>SelectItem</code>
     * @param sort Indica si se requiere ordenamiento ascendente por etiqueta de los SelectItems
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsObject(Iterator<?> iterator, Object primerElem, boolean sort) {
        return crearSelectItemAsObject(iterator, primerElem, null, sort);
    }

    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * las instancias de objetos.
     * 
     * @param iterator
     *            Lista cualquiera con la que se crean los
     *            <code>SelectItem</code>
     * @param primerElem
     *            Primer elemento de la lista que se adiciona como primer
     *            <code>SelectItem</code>
     * @param excluir
     *            Objeto o lista de objetos a excluir
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsObject(Iterator<?> iterator, Object primerElem, Object excluir) {
        // Without an explicit flag the list is sorted by label.
        return crearSelectItemAsObject(iterator, primerElem, excluir, true);
    }

    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * las instancias de objetos.
     * 
     * @param iterator
     *            Lista cualquiera con la que se crean los
     *            <code>SelectItem</code>
     * @param primerElem
     *            Primer elemento de la lista que se adiciona como primer
     *            <code>SelectItem</code>
     * @param excluir
     *            Objeto o lista de objetos a excluir
     * @param sort
     *            Indica si se requiere ordenamiento ascendente por etiqueta de
     *            los SelectItems
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsObject(Iterator<?> iterator, Object primerElem, Object excluir, boolean sort) {
        List<SelectItem> result = new ArrayList<SelectItem>();
        List<?> excludeList = objectToList(excluir);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Exclusion uses equals() through List.contains, so excluir may be one object, a
            // collection or null.
            if (excludeList.contains(element)) {
                continue;
            }
            result.add(new SelectItem(element, element.toString()));
        }
        // Sorting happens before primerElem is inserted, so primerElem always stays at index 0
        // whatever its label.
        if (sort) {
            sortSelectItemList(result);
        }
        if (primerElem != null) {
            result.add(0, new SelectItem(primerElem, primerElem.toString()));
        }
        return result;
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * los ids de las instancias de objetos. Cuando los ids son <i>null</i> se
     * est&aacute; creando un <code>SelectItem</code> adicional con valor
     * <i>-1</i> en la primera posici&oacute;n.
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsValue(Iterator<?> iterator) {
        // Null selects the EntidadPersistente overload. The chain ends with sort true.
        return crearSelectItemAsValue(iterator, null);
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * los ids de las instancias de objetos. Cuando los ids son <i>null</i> se
     * est&aacute; creando un <code>SelectItem</code> adicional con valor
     * <i>-1</i> en la primera posici&oacute;n.
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsValue(Iterator<?> iterator, boolean sort) {
        return crearSelectItemAsValue(iterator, null, sort);
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * los ids de las instancias de objetos. Cuando los ids son <i>null</i> se
     * está creando un <code>SelectItem</code> adicional con valor<i>-1</i> en
     * la primera posición.
     * 
     * @param iterator
     *            Lista cualquiera con la que se crean los
     *            <code>SelectItem</code>
     * @param primerElem
     *            Elemento que se adiciona como primer elemento, independiente-
     *            mente a si el objeto elemento tiene id nulo o no. Está propie-
     *            dad es útil cuando se necesita setear un <i>id</i> específico.
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsValue(Iterator<?> iterator, EntidadPersistente primerElem) {
        return crearSelectItemAsValue(iterator, primerElem, null);
    }
    
    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * los ids de las instancias de objetos. Cuando los ids son <i>null</i> se
     * está creando un <code>SelectItem</code> adicional con valor<i>-1</i> en
     * la primera posición.
     * 
     * @param iterator Lista cualquiera con la que se crean los <code>SelectItem</code>
     * @param primerElem Elemento que se adiciona como primer elemento,
     * independiente- mente a si el objeto elemento tiene id nulo o no. Está propie-
     * dad es útil cuando se necesita setear un <i>id</i> específico.
     * @param sort Indica si se requiere ordenamiento ascendente por etiqueta de los SelectItems
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsValue(Iterator<?> iterator, EntidadPersistente primerElem, boolean sort) {
        return crearSelectItemAsValue(iterator, primerElem, null, sort);
    }

    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * los ids de las instancias de objetos. Cuando los ids son <i>null</i> se
     * est&aacute; creando un <code>SelectItem</code> adicional con valor
     * <i>-1</i> en la primera posici&oacute;n.
     * 
     * @param iterator
     *            Lista cualquiera con la que se crean los
     *            <code>SelectItem</code>
     * @param primerElem
     *            Elemento que se adiciona como primer elemento,
     *            independiente- mente a si el objeto elemento tiene id nulo o
     *            no. Está propie- dad es útil cuando se necesita setear un
     *            <i>id</i> específico.
     * @param excluir
     *            Objeto o lista de objetos a excluir
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsValue(Iterator<?> iterator, EntidadPersistente primerElem, Object excluir) {
        return crearSelectItemAsValue(iterator, primerElem, excluir, true);
    }

    /**
     * Crear un <code>List</code> de <code>SelectItem</code> a partir de una
     * lista cualquiera. En los <code>SelectItem</code> se setean directamente
     * los ids de las instancias de objetos. Cuando los ids son <i>null</i> se
     * est&aacute; creando un <code>SelectItem</code> adicional con valor
     * <i>-1</i> en la primera posici&oacute;n.
     * 
     * @param iterator
     *            Lista cualquiera con la que se crean los
     *            <code>SelectItem</code>
     * @param primerElem
     *            Elemento que se adiciona como primer elemento,
     *            independiente- mente a si el objeto elemento tiene id nulo o
     *            no. Está propie- dad es útil cuando se necesita setear un
     *            <i>id</i> específico.
     * @param excluir
     *            Objeto o lista de objetos a excluir
     * @param sort
     *            Indica si se requiere ordenamiento ascendente por etiqueta de
     *            los SelectItems
     * @return Lista de <code>SelectItem</code>s
     */
    public static List<SelectItem> crearSelectItemAsValue(Iterator<?> iterator, EntidadPersistente primerElem, Object excluir, boolean sort) {
        List<SelectItem> result = new ArrayList<SelectItem>();
        List<?> excludeList = objectToList(excluir);
        while (iterator.hasNext()) {
            // Every element must be an EntidadPersistente, or a ClassCastException follows.
            EntidadPersistente element = (EntidadPersistente)iterator.next();
            if (excludeList.contains(element)) {
                continue;
            }
            // The item value is the id, not the entity. The label is the entity's toString.
            result.add(new SelectItem(element.getId(), element.toString()));
        }
        
        if (sort ) {
            sortSelectItemList(result);
        }
        
        if (primerElem != null) {
            // This mutates the entity passed in. Its id -1 is the value that isIdStringEmpty
            // treats as "no selection".
            if(primerElem.getId() == null) primerElem.setId(-1);
 
            result.add(0, new SelectItem(primerElem.getId(), primerElem.toString()));
        }
        
        return result;
    }
    /**
     * Permite eliminar un elemento de una lista de SelectItem identificado por
     * su valor
     * 
     * @param list
     *            <code>List</code> de donde remover el <code>SelectItem</code>
     * @param value
     *            Valor del SelectItem
     * @return Valor indicando si se pudo remover un SelectItem de la lista
     */
    public static boolean removeSelectItemValue(List<SelectItem> list, Object value) {
        // Only the first matching item is removed. Returning right after remove keeps the for-each
        // iterator from running on a modified list. An item with a null value throws.
        for (SelectItem select : list) {
            if (select.getValue().equals(value)) {
                list.remove(select);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Permite adicionar nuevamente a un lista un elemento que ha sido removido
     * previamente desde ella
     * 
     * @param list
     *            Lista donde adicionar el valor
     * @param value
     *            Valor del elemento a adicionar
     */
    public static void restoreSelectItemValue(List<SelectItem> list, Object value) {
        // SelectItem(Object) uses value.toString() as the label. The re-sort then places the item
        // by label, not at its former position.
        list.add(new SelectItem(value));
        sortSelectItemList(list);
    }
    
    /**
     * Ordenar una lista de SelectItem por el Label
     */
    public static void sortSelectItemList(List<SelectItem> list) {
        Comparator<SelectItem> comparator = new Comparator<SelectItem>() {
            public int compare(SelectItem o1, SelectItem o2) {
                // Items with a null label sort after items with one.
                if ((o1.getLabel() == null) || (o1.getLabel() != null && o1.getLabel().toString() == null)) {
                    return 1;
                } else if ((o2.getLabel() == null) || (o2.getLabel() != null && o2.getLabel().toString() == null)) {
                    return -1;
                } else {
                    return StringUtils.compare(o1.getLabel(), o2.getLabel());
                }
            }
        };
        Collections.sort(list, comparator);
    }

    /**
     * Método útil para validar las cadenas que provienen de un select de tipo
     * SelectItem.
     * @param strId
     *            Cadena a probar.
     * @return Indicador de prueba.
     */
    public static boolean isIdStringEmpty(String strId) {
        // Null, "" and "-1" all mean nothing was selected. "-1" is the id given to a placeholder
        // primerElem without an id. Whitespace is not treated as empty.
        if (strId == null)
            return true;
        if (strId.equals("") || strId.equals("-1")) {
            return true;
        }
        return false;
    }

}

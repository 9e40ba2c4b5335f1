/*
 * Static helpers over lists, driven by the small Transform, Predicate and Iterate callbacks:
 * symmetric difference, mapping, filtering, grouping, joining and searching. Each helper walks the
 * input in order and builds a new list, map or string without modifying the input list.
 */
package ru.jaltanor.mobile.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;

import ru.jaltanor.mobile.utils.funcs.Iterate;
import ru.jaltanor.mobile.utils.funcs.Predicate;
import ru.jaltanor.mobile.utils.funcs.Transform;

public class ListUtils {

    /**
     * Returns the elements found in only one of the lists. For [1,2,3] and [2,3,4], the union
     * [1,2,3,2,3,4] loses every copy of 2 and 3, giving [1,4]. When one list is null, the other is
     * returned as is; both null gives null.
     */
    public static <T> List<T> excludeOrReturn(List<T> list, List<T> listB) {
        if (list == null && listB == null) {
            return null;
        }
        if (list == null) {
            return listB;
        }
        if (listB == null) {
            return list;
        }
        List<T> unionList = new ArrayList<>(list);
        unionList.addAll(listB);
        List<T> intersectionList = new ArrayList<>(list);
        intersectionList.retainAll(listB);
        // removeAll drops every occurrence, so duplicates inside one list that also appear in the
        // other vanish completely.
        unionList.removeAll(intersectionList);
        return unionList;
    }

    /**
     * Same symmetric difference as excludeOrReturn, but null on either side gives null.
     */
    public static <T> List<T> excludeOrNull(List<T> list, List<T> listB) {
        if (list == null || listB == null) {
            return null;
        }
        List<T> unionList = new ArrayList<>(list);
        unionList.addAll(listB);
        List<T> intersectionList = new ArrayList<>(list);
        intersectionList.retainAll(listB);
        unionList.removeAll(intersectionList);
        return unionList;
    }

    /**
     * Null or empty input gives a new empty list, never null; results keep input order, nulls
     * included.
     */
    public static <F, T> List<T> map(List<F> list, Transform<F, T> map) {
        List<T> res = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return res;
        }
        for (F item : list) {
            T transformItem = map.transform(item);
            res.add(transformItem);
        }
        return res;
    }

    /**
     * Like map, but null results from the transform are left out.
     */
    public static <F, T> List<T> mapNotNull(List<F> list, Transform<F, T> map) {
        List<T> res = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return res;
        }
        for (F item : list) {
            T transformItem = map.transform(item);
            if (transformItem != null) {
                res.add(transformItem);
            }
        }
        return res;
    }

    /**
     * The list must not be null; each item goes to the callback in order.
     */
    public static <T> void iterate(List<T> list, Iterate<T> iterate) {
        for (T item : list) {
            iterate.iterate(item);
        }
    }

    /**
     * Groups items by the key from the transform. The LinkedHashMap keeps keys in first-seen order
     * and each group keeps input order, so grouping ["ant","bee","ape"] by first letter gives
     * a=[ant,ape], b=[bee].
     */
    public static <F, T>HashMap <T, List<F>> groupBy(List<F> list, Transform<F, T> groupTransform){
        HashMap<T, List<F>> groups = new LinkedHashMap<>();
        if (list == null || list.isEmpty()) {
            return groups;
        }
        for (F item : list) {
            T transformedItem = groupTransform.transform(item);
            if (!groups.containsKey(transformedItem)) {
                List<F> itemGroup = new ArrayList<>();
                itemGroup.add(item);
                groups.put(transformedItem, itemGroup);
            } else{
                List<F> group = groups.get(transformedItem);
                // Covers a key that is present but maps to a null list by replacing it with a new
                // group.
                if (group!=null) {
                    group.add(item);
                } else {
                    group = new ArrayList<>();
                    group.add(item);
                    groups.put(transformedItem, group);
                }
            }
        }
        return groups;
    }

    /**
     * Puts the separator only between items, so ["a","b","c"] with ", " gives "a, b, c"; null or
     * empty input gives "".
     */
    public static <F>String join(List<F> list, String separator, Transform<F, String> toString){
        StringBuilder sb = new StringBuilder();
        if (list==null || list.isEmpty()) {
            return sb.toString();
        }
        for (int i = 0; i < list.size(); i++) {
            sb.append(toString.transform(list.get(i)));
            if (i != list.size()-1) { //not last
                sb.append(separator);
            }
        }
        return sb.toString();
    }

	/**
	 * Returns the first element the predicate accepts, or null when none does; the list must not
	 * be null.
	 */
	@Nullable
	public static <T> T find(List<T> list, Predicate<T> pr) {
		for (T e : list) {
			if (pr.is(e)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Array version of find, with the same rules.
	 */
	@Nullable
	public static <T> T find(T[] list, Predicate<T> pr) {
		for (T e : list) {
			if (pr.is(e)) {
				return e;
			}
		}
		return null;
	}

    /**
     * Keeps accepted elements in input order in a new list; the input must not be null.
     */
    public static <T>List<T> filter(List<T> list, Predicate<T> filter){
        List<T> result = new ArrayList<>();
        for (T e : list) {
            if (filter.is(e)) {
                result.add(e);
            }
        }
        return result;
    }

	/**
	 * Index of the first accepted element, or -1 when none is accepted.
	 */
	public static <T> int indexOf(List<T> list, Predicate<T> pred) {
		for (int i = 0; i < list.size(); i++) {
			if (pred.is(list.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return первый элемент, если список не пустой, иначе null
	 */
	public static <T> T firstOrNull(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}

/*
 * Entries sit behind WeakReferences, so the list never keeps them from being collected. Cleared
 * references are pruned only by remove, and iterator copies the live entries into a new list.
 */
package com.jalvedex.potp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list that holds its entries weakly; iteration goes over a copy of the live entries, so the
 * list may change while it is gone over.
 */
public class WeakArrayList<T> implements Iterable<T> {
	private final ArrayList<WeakReference<T>> refs;

	public WeakArrayList(int capacity) {
		refs = new ArrayList<WeakReference<T>>(capacity);
	}

	public void add(T o) {
		refs.add(new WeakReference<T>(o));
	}

	/** Removes o, and the entries that have been collected. */
	public void remove(T o) {
		Iterator<WeakReference<T>> it = refs.iterator();
		while (it.hasNext()) {
			T e = it.next().get();
			// Matches by identity, so every copy of o goes at once and equals is never called.
			if (e == null || e == o)
				it.remove();
		}
	}

	public void clear() {
		refs.clear();
	}

	public Iterator<T> iterator() {
		ArrayList<T> live = new ArrayList<T>(refs.size());
		for (WeakReference<T> r : refs) {
			T e = r.get();
			if (e != null)
				live.add(e);
		}
		return live.iterator();
	}
}

/*
 * Orders integer indices by their entries in a float distance array, largest distance first.
 */
package __i.__s.__o.__j;

import com.google.common.primitives.Floats;

import java.util.Comparator;

class IndexDistanceComparator implements Comparator<Integer> {
	final float[] distances;
	final RenderBuffer set;

	IndexDistanceComparator(RenderBuffer set, float[] distance) {
		this.set = set;
		this.distances = distance;
	}
	
	public int compareIndices(Integer index0, Integer index1) {
		// The arguments are swapped, so with distances {1, 5} index 1 sorts before index 0.
		return Floats.compare(distances[index1], distances[index0]);
	}

	public int compare(Integer a, Integer b) {
		return compareIndices(a, b);
	}
	
}

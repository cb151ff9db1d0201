package client.util.misc;

import game.engine.util.Point3D;

import java.util.ArrayList;

/**
 * Segment from start to end, with midpoint and per-axis deltas (end minus start) cached at
 * construction.
 */
public class LineSegment {

	private Point3D start;
	private Point3D midpoint;
	private Point3D end;

	private double dx;
	private double dy;
	private double dz;

	public LineSegment(Point3D start, Point3D end) {
		this.start = start;
		this.end = end;
		setEndpoints(start, end);
	}

	/**
	 * The direction is a unit vector, so length is the real distance: yaw 0, pitch 0 points along
	 * +Z, yaw 90 along -X, and positive pitch lowers Y (the game's look).
	 */
	public LineSegment(Point3D start, float yaw, float pitch, double length) {
		this.start = start;

		// Calculate the direction vector from yaw and pitch angles
		double directionX = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
		double directionY = -Math.sin(Math.toRadians(pitch));
		double directionZ = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));

		// Calculate the endpoint of the ray using the direction vector and length
		double endX = start.x + directionX * length;
		double endY = start.y + directionY * length;
		double endZ = start.z + directionZ * length;

		this.end = new Point3D(endX, endY, endZ);
		setEndpoints(this.start, this.end);
	}

	private void setEndpoints(Point3D start, Point3D end) {
		this.midpoint = midpointOf(start, end);
		dx = end.x - start.x;
		dy = end.y - start.y;
		dz = end.z - start.z;
	}

	private Point3D midpointOf(Point3D a, Point3D b) {
		double x = (a.x + b.x) / 2;
		double y = (a.y + b.y) / 2;
		double z = (a.z + b.z) / 2;
		return new Point3D(x, y, z);
	}

    public double getDx() {
        return dx;
    }

    public double getDy() {
        return dy;
    }

    public double getDz() {
        return dz;
    }

    public Point3D getStart() {
        return start;
    }

    public double distanceBetween(Point3D a, Point3D b) {
		return a.distanceTo(b);
	}

	// Method to get evenly spaced points between the two endpoints
	public ArrayList<Point3D> getPointsEvery(double spacing) {
		// The count includes both ends and rounds down, so the real gap is never below spacing:
		// length 10, spacing 3 gives 4 points 3.33 apart; a segment shorter than spacing gives its ends.
		int count = (int) (getStart().distanceTo(getEnd()) / spacing) + 1;
		return getPoints(count);
	}

	// Method to get evenly spaced points between the two endpoints
	private ArrayList<Point3D> getPoints(int count) {
		// Turns the point count into an interval count (at least one), so the first and last points
		// land exactly on start and end.
		count = Math.max(count - 1, 1);
		ArrayList<Point3D> points = new ArrayList<>();
		double dx = this.getDx();
		double dy = this.getDy();
		double dz = this.getDz();

		// Calculate the step size in each dimension
		double stepX = dx / count;
		double stepY = dy / count;
		double stepZ = dz / count;

		// Add the original endpoints and the evenly spaced points to the list
		for (int i = 0; i <= count; i++) {
			double offsetX = stepX * i;
			double offsetY = stepY * i;
			double offsetZ = stepZ * i;

			points.add(new Point3D(this.getStart().x + offsetX, this.getStart().y + offsetY, this.getStart().z + offsetZ));
		}

		return points;
	}


    public Point3D getEnd() {
        return end;
    }
}

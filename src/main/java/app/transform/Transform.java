package app.transform;

import app.geometry.Domain;

/**
 * Transform between the parameter plane and a projection space.
 */
public interface Transform
{
/** @return the projection space. */
Domain getProjector();
/** Parameter point ==> projection point. */
Object project(Object o);
/** Projection point ==> parameter point. */
Object unproject(Object o);
/** Parameter segment ==> projection segment. */
Object projectSegment(Object o);
/** Projection segment ==> parameter segment. */
Object unprojectPair(Object o);
}

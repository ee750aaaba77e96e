package app.graph;

import java.util.ArrayList;

/**
 * List of objects that the Mapper returns.
 */
public class ObjectList extends ArrayList
{
}

package com.jallenor.fyq.view.map.clusterutil.clustering;

/**
 * Groups map items into clusters. Only the type is declared: the one user holds an unused field
 * of it, and no map screen builds clusters.
 */
public class ClusterManager<T> {
}

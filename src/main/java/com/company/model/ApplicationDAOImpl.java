/*
 * Answers Application lookups for a caller-supplied EntityManager by building, through one shared
 * helper, the named query called "Application." plus the finder's name. List finders page their
 * results with a start index and a maximum count. Count finders read one Long from their own count
 * query. findByPersistenceId turns an empty result into null. No method here begins or commits a
 * transaction; the caller owns the EntityManager and closes it, as Example and ModelTest do.
 */
package com.company.model;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

/**
 * Runs, for each finder, the named query of the same name on Application, with each argument bound
 * to the parameter of the same name.
 */
public class ApplicationDAOImpl implements ApplicationDAO {

    /**
     * Every query runs on this manager, so the DAO works only while the caller keeps it open, and
     * it reads whatever that manager's persistence context and transaction hold.
     */
    private final EntityManager entityManager;

    public ApplicationDAOImpl(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    // Runs Application's named query of that name, binding the value when a parameter is named.
    private <T> TypedQuery<T> query(final String name, final Class<T> resultType, final String parameter, final Object value) {
        // The prefix ties each finder to a query declared for Application, so a finder whose name
        // has no matching named query fails here, when the query is created, rather than when it
        // runs.
        TypedQuery<T> query = entityManager.createNamedQuery("Application." + name, resultType);
        // find and countForFind pass a null name to skip binding; a null value under a non-null
        // name is still bound.
        if (parameter != null)
            query.setParameter(parameter, value);
        return query;
    }

    @Override
    public Application findByPersistenceId(final Long persistenceId) {
        // Reads the list instead of calling getSingleResult, so an id with no row gives null (the
        // test looks up -1) rather than a NoResultException.
        List<Application> found = query("findByPersistenceId", Application.class, "persistenceId", persistenceId).getResultList();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * startIndex is how many matching rows to skip and numberOfResults the cap, applied in the
     * order the named query defines; for example, three R-1 rows with startIndex 1 return the
     * second and third.
     */
    @Override
    public List<Application> findByComment_HOD(final String comment_HOD, final int startIndex, final int numberOfResults) {
        return query("findByComment_HOD", Application.class, "comment_HOD", comment_HOD)
                .setFirstResult(startIndex).setMaxResults(numberOfResults).getResultList();
    }

    @Override
    public List<Application> findByIsRecommended(final Boolean isRecommended, final int startIndex, final int numberOfResults) {
        return query("findByIsRecommended", Application.class, "isRecommended", isRecommended)
                .setFirstResult(startIndex).setMaxResults(numberOfResults).getResultList();
    }

    @Override
    public List<Application> findByComment_DR(final String comment_DR, final int startIndex, final int numberOfResults) {
        return query("findByComment_DR", Application.class, "comment_DR", comment_DR)
                .setFirstResult(startIndex).setMaxResults(numberOfResults).getResultList();
    }

    @Override
    public List<Application> findByIsComplete(final Boolean isComplete, final int startIndex, final int numberOfResults) {
        return query("findByIsComplete", Application.class, "isComplete", isComplete)
                .setFirstResult(startIndex).setMaxResults(numberOfResults).getResultList();
    }

    @Override
    public List<Application> findByRegistrationNumber(final String registrationNumber, final int startIndex, final int numberOfResults) {
        return query("findByRegistrationNumber", Application.class, "registrationNumber", registrationNumber)
                .setFirstResult(startIndex).setMaxResults(numberOfResults).getResultList();
    }

    /**
     * Binds nothing, so the named query must declare no parameters; Example calls find(0, 20) to
     * list at most twenty applications.
     */
    @Override
    public List<Application> find(final int startIndex, final int numberOfResults) {
        return query("find", Application.class, null, null)
                .setFirstResult(startIndex).setMaxResults(numberOfResults).getResultList();
    }

    /**
     * Counts take no paging arguments; the test expects each to equal the number of rows its list
     * finder returns unpaged.
     */
    @Override
    public Long countForFindByComment_HOD(final String comment_HOD) {
        return query("countForFindByComment_HOD", Long.class, "comment_HOD", comment_HOD).getSingleResult();
    }

    @Override
    public Long countForFindByIsRecommended(final Boolean isRecommended) {
        return query("countForFindByIsRecommended", Long.class, "isRecommended", isRecommended).getSingleResult();
    }

    @Override
    public Long countForFindByComment_DR(final String comment_DR) {
        return query("countForFindByComment_DR", Long.class, "comment_DR", comment_DR).getSingleResult();
    }

    @Override
    public Long countForFindByIsComplete(final Boolean isComplete) {
        return query("countForFindByIsComplete", Long.class, "isComplete", isComplete).getSingleResult();
    }

    @Override
    public Long countForFindByRegistrationNumber(final String registrationNumber) {
        return query("countForFindByRegistrationNumber", Long.class, "registrationNumber", registrationNumber).getSingleResult();
    }

    @Override
    public Long countForFind() {
        return query("countForFind", Long.class, null, null).getSingleResult();
    }

    /**
     * Only constructs the object, so its persistenceId stays null until the caller persists it, as
     * Example does.
     */
    @Override
    public Application newInstance() {
        return new Application();
    }
}

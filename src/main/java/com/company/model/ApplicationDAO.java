/*
 * Declares the query operations for Application entities. Each finder and count method has the
 * name of a named query on Application, and its argument carries the value for the query parameter
 * of the same name. List finders take startIndex and numberOfResults so results can be paged over
 * the persistenceId order. Each countForFind method gives the total for the same filter.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface ApplicationDAO extends BusinessObjectDAO {

    Application findByPersistenceId(Long persistenceId);

    List<Application> findByComment_HOD(String comment_HOD, int startIndex, int numberOfResults);

    List<Application> findByIsRecommended(Boolean isRecommended, int startIndex, int numberOfResults);

    List<Application> findByComment_DR(String comment_DR, int startIndex, int numberOfResults);

    List<Application> findByIsComplete(Boolean isComplete, int startIndex, int numberOfResults);

    List<Application> findByRegistrationNumber(String registrationNumber, int startIndex, int numberOfResults);

    List<Application> find(int startIndex, int numberOfResults);

    Long countForFindByComment_HOD(String comment_HOD);

    Long countForFindByIsRecommended(Boolean isRecommended);

    Long countForFindByComment_DR(String comment_DR);

    Long countForFindByIsComplete(Boolean isComplete);

    Long countForFindByRegistrationNumber(String registrationNumber);

    Long countForFind();

    Application newInstance();

}

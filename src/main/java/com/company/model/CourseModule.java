package com.company.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * A course module that applications link to through APPLICATION_COURSES; it holds only its
 * identifier and version, as nothing reads any other member of it.
 */
@Entity(name="CourseModule")
@Table(name="COURSEMODULE")
public class CourseModule implements org.bonitasoft.engine.bdm.Entity {

    // Generated on first persist; null until then.
    @Id
    @GeneratedValue
    private Long persistenceId;

    // Optimistic lock counter; an update from a stale copy fails.
    @Version
    private Long persistenceVersion;

    @Override
    public Long getPersistenceId() {
        // Null until first persisted. An application can link only to a module that already has an
        // id, because persisting an application does not cascade to its modules.
        return persistenceId;
    }
    @Override
    public Long getPersistenceVersion() {
        return persistenceVersion;
    }
}

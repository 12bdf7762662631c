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

    public void setPersistenceId(final Long persistenceId) {
        this.persistenceId = persistenceId;
    }
    @Override
    public Long getPersistenceId() {
        return persistenceId;
    }
    public void setPersistenceVersion(final Long persistenceVersion) {
        this.persistenceVersion = persistenceVersion;
    }
    @Override
    public Long getPersistenceVersion() {
        return persistenceVersion;
    }
}

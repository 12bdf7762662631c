/*
 * Checks the Application, Student and CourseModule mappings and the Application DAO against an
 * EntityManagerFactory for the "backend" unit, opened before and closed after each test. Tests
 * write data through store, which commits inside its own short-lived EntityManager. They then read
 * back through a new manager, so results come from the database and not from the writer's
 * persistence context. Coverage spans course list order and removal, the merge cascade, Student
 * named queries, optimistic locking on stale copies, and DAO paging and counts.
 */
package com.company.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.OptimisticLockException;
import javax.persistence.Persistence;
import javax.persistence.RollbackException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ModelTest {

    private EntityManagerFactory emf;

    @Before
    public void open() {
        emf = Persistence.createEntityManagerFactory("backend");
    }

    @After
    public void close() {
        emf.close();
    }

    /**
     * Persists all arguments in one committed transaction and closes the manager, leaving them
     * detached with their generated ids readable, which later steps compare against.
     */
    private void store(Object... entities) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        for (Object entity : entities)
            em.persist(entity);
        em.getTransaction().commit();
        em.close();
    }

    /**
     * Maps entities to their persistence ids so lists can be compared for both membership and
     * order with assertEquals.
     */
    private static List<Long> ids(List<? extends org.bonitasoft.engine.bdm.Entity> entities) {
        return entities.stream().map(e -> e.getPersistenceId()).collect(Collectors.toList());
    }

    @Test
    public void courseModulesAreStoredInListOrderAndMergeCascades() {
        CourseModule first = new CourseModule();
        CourseModule second = new CourseModule();
        // Modules are stored first because persisting an application does not cascade to new
        // modules, as the end of this test shows.
        store(first, second);
        Application application = new Application();
        application.addToCourses(first);
        application.addToCourses(second);
        // Adding first twice gives [first, second, first], so the read-back checks that both order
        // and duplicates survive.
        application.addToCourses(first);
        store(application);

        Long firstId = first.getPersistenceId();
        Long secondId = second.getPersistenceId();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        Application read = em.find(Application.class, application.getPersistenceId());
        assertEquals(Arrays.asList(firstId, secondId, firstId), ids(read.getCourses()));
        // get(2) is the same managed instance as get(0); the read-back expects [second, first], so
        // the earlier copy is the one dropped.
        read.removeFromCourses(read.getCourses().get(2));
        // Handing the entity its own list must leave the contents intact, as the next read-back
        // confirms.
        read.setCourses(read.getCourses());
        em.getTransaction().commit();
        em.close();

        em = emf.createEntityManager();
        assertEquals(Arrays.asList(secondId, firstId),
                ids(em.find(Application.class, application.getPersistenceId()).getCourses()));
        em.close();

        Application linkedToNew = new Application();
        linkedToNew.addToCourses(new CourseModule());
        try {
            // Persist must fail at commit because the new module is unmanaged; the provider
            // reports this as an IllegalStateException wrapped in a RollbackException.
            store(linkedToNew);
            fail("persist does not cascade to a new course module");
        } catch (RollbackException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        em = emf.createEntityManager();
        em.getTransaction().begin();
        // Merge, unlike persist, reaches the new module, so it is inserted and gets an id; the
        // total of three is first, second and this module.
        Application merged = em.merge(linkedToNew);
        em.getTransaction().commit();
        assertNotNull(merged.getCourses().get(0).getPersistenceId());
        assertEquals(3L, em.createQuery("SELECT COUNT(c) FROM CourseModule c").getSingleResult());
        em.close();
    }

    /**
     * Every string property gets the same value, so one value matches through each finder in the
     * loop below.
     */
    private static Student student(String value) {
        Student student = new Student();
        student.setName(value);
        student.setRegNumber(value);
        student.setMobile(value);
        student.setBatch(value);
        student.setAddress(value);
        return student;
    }

    @Test
    public void studentQueriesFindAndCountMatchingRowsInOrder() {
        Student first = student("a");
        Student other = student("b");
        Student last = student("a");
        // other sits between two "a" rows, so each finder must return first and last in that order
        // and skip other.
        store(first, other, last);

        EntityManager em = emf.createEntityManager();
        for (String property : Arrays.asList("name", "regNumber", "mobile", "Batch", "Address")) {
            // Capitalises only the first letter, e.g. regNumber becomes RegNumber; Batch and
            // Address are listed capitalised because the property doubles as the bound parameter
            // name.
            String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
            List<Student> found = em.createNamedQuery("Student.findBy" + suffix, Student.class)
                    .setParameter(property, "a").getResultList();
            assertEquals(property, Arrays.asList(first.getPersistenceId(), last.getPersistenceId()), ids(found));
            assertEquals(property, 2L, em.createNamedQuery("Student.countForFindBy" + suffix)
                    .setParameter(property, "a").getSingleResult());
        }
        assertEquals(3, em.createNamedQuery("Student.find", Student.class).getResultList().size());
        assertEquals(3L, em.createNamedQuery("Student.countForFind").getSingleResult());
        assertEquals("b", em.createNamedQuery("Student.findByPersistenceId", Student.class)
                .setParameter("persistenceId", other.getPersistenceId()).getSingleResult().getName());
        em.close();
    }

    @Test
    public void staleCopyFailsToSave() {
        Application application = new Application();
        Student student = new Student();
        store(application, student);
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // This commit changes both rows, so the detached originals now carry versions older than
        // the stored ones.
        em.find(Application.class, application.getPersistenceId()).setRegistrationNumber("changed");
        em.find(Student.class, student.getPersistenceId()).setName("changed");
        em.getTransaction().commit();
        em.close();

        for (Object stale : Arrays.asList(application, student)) {
            em = emf.createEntityManager();
            em.getTransaction().begin();
            // The lock failure may come from merge itself or at commit inside a RollbackException;
            // both pass, and a successful save fails the test.
            try {
                em.merge(stale);
                em.getTransaction().commit();
                fail("a stale copy was saved");
            } catch (OptimisticLockException expected) {
            } catch (RollbackException expected) {
                assertTrue(expected.getCause() instanceof OptimisticLockException);
            }
            em.close();
        }
    }

    @Test
    public void daoFindsCountsAndPagesApplicationsInPersistenceIdOrder() {
        Application[] stored = new Application[3];
        for (int i = 0; i < stored.length; i++) {
            stored[i] = new Application();
            // Index 1 differs in Comment_HOD and IsComplete, index 0 in IsRecommended and index 2
            // in Comment_DR, so each finder leaves out a known row, while all three share R-1.
            stored[i].setComment_HOD(i == 1 ? "other" : "hod");
            stored[i].setIsRecommended(i != 0);
            stored[i].setComment_DR(i == 2 ? "other" : "dr");
            stored[i].setIsComplete(i == 1);
            stored[i].setRegistrationNumber("R-1");
        }
        store((Object[]) stored);
        List<Long> all = ids(Arrays.asList(stored));

        EntityManager em = emf.createEntityManager();
        ApplicationDAO dao = new ApplicationDAOImpl(em);
        assertEquals(Arrays.asList(all.get(0), all.get(2)), ids(dao.findByComment_HOD("hod", 0, 10)));
        assertEquals(Arrays.asList(all.get(1), all.get(2)), ids(dao.findByIsRecommended(true, 0, 10)));
        assertEquals(Arrays.asList(all.get(0), all.get(1)), ids(dao.findByComment_DR("dr", 0, 10)));
        assertEquals(Arrays.asList(all.get(1)), ids(dao.findByIsComplete(true, 0, 10)));
        // startIndex 1 skips the first of the three R-1 rows, leaving the second and third.
        assertEquals(all.subList(1, 3), ids(dao.findByRegistrationNumber("R-1", 1, 10)));
        // A cap of 2 over three rows returns only the first two.
        assertEquals(all.subList(0, 2), ids(dao.find(0, 2)));
        // Counts ignore paging: 2 hod, 2 recommended, 2 dr, 1 complete, 3 with R-1 and 3 in total.
        assertEquals(Arrays.asList(2L, 2L, 2L, 1L, 3L, 3L), Arrays.asList(dao.countForFindByComment_HOD("hod"),
                dao.countForFindByIsRecommended(true), dao.countForFindByComment_DR("dr"),
                dao.countForFindByIsComplete(true), dao.countForFindByRegistrationNumber("R-1"), dao.countForFind()));
        assertEquals(all.get(1), dao.findByPersistenceId(all.get(1)).getPersistenceId());
        // No row has id -1, so the lookup returns null instead of throwing.
        assertNull(dao.findByPersistenceId(-1L));
        assertNull(dao.newInstance().getPersistenceId());
        em.close();
    }
}

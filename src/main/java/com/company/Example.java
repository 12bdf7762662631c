package com.company;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import com.company.model.Application;
import com.company.model.ApplicationDAO;
import com.company.model.ApplicationDAOImpl;

/**
 * Does the part of the process engine that loads this model: opens the store, stores one application
 * per argument (the argument is its registration number) and prints what the DAO finds.
 */
public class Example {

    public static void main(final String[] args) {
        // "backend" has to name a persistence unit the runtime can find.
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("backend");
        EntityManager entityManager = factory.createEntityManager();
        ApplicationDAO dao = new ApplicationDAOImpl(entityManager);
        entityManager.getTransaction().begin();
        for (String registrationNumber : args) {
            Application application = dao.newInstance();
            application.setRegistrationNumber(registrationNumber);
            entityManager.persist(application);
        }
        // Committing first means the count and the listing below see every application stored
        // above.
        entityManager.getTransaction().commit();
        System.out.println("applications: " + dao.countForFind());
        // Prints at most the first 20 applications, however many arguments were given.
        for (Application application : dao.find(0, 20))
            System.out.println(application.getPersistenceId() + " " + application.getRegistrationNumber());
        // Close the manager before the factory that made it.
        entityManager.close();
        factory.close();
    }
}

package app.sync2

import com.solrolio.entity.response.BaseProjectsResponse

public class ProjectsResponseLambda(private val repository: ProjectSyncer) {
    public suspend operator fun invoke(): Any {
        // Builds the response from the locally stored projects, not from the network.
        val m = BaseProjectsResponse(repository.baseProjectDao.listToString())
        return repository.success(m)
    }
}

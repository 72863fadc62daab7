package app.sync2

class ClockRepositoryRef(private val receiver: PunchRepository) {
    suspend operator fun invoke(): DataResult<ClockInOutResult> {
        // Makes no API call; it returns the repository's emptySuccess result.
        return receiver.emptySuccess()
    }
}
